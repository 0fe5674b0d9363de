/*
 * Gson target wrapping a single Training under "training" with the success flag and message; each
 * stays null when missing.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("training")
    @Expose
    public Training training;

}
