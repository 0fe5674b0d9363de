/*
 * Server reply carrying success, msg and the id of a center, mapped from key "id" to centerID.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CenterResponse implements Serializable {

    /**
     * TAG is "CenterResponse", taken from the class name.
     */
    public static final String TAG = CenterResponse.class.getSimpleName();


    @Expose
    @SerializedName("success")
    public boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;


    @Expose
    @SerializedName("id")
    public Integer centerID;

}
