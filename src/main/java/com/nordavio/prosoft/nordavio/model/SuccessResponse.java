/*
 * Minimal server reply with a success flag and a message; success is a primitive, so an absent key
 * reads as false.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SuccessResponse implements Serializable {

    public static final String TAG = "api_response_success_msg";

    @Expose
    @SerializedName("success")
    public boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;

}
