/*
 * Generic server reply with a status, a success flag and two messages, where msg_print is mapped
 * to msgPrint.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse implements Serializable {

    public static final String TAG = "api_response";

    /**
     * status starts at 0, so a reply without this key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("status")
    public Integer status = 0;

    @Expose
    @SerializedName("success")
    public boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;

    @Expose
    @SerializedName("msg_print")
    public String msgPrint;

}
