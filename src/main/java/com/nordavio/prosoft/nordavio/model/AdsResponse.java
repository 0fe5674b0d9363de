/*
 * Gson model for a response holding a success flag, a message and a list of AdItem entries read
 * from the ads key.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("ads")
    @Expose
    public List<AdItem> ads;
}
