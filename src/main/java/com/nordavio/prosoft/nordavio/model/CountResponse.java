/*
 * Uses primitives, so a missing success key reads as false and a missing count reads as 0 rather
 * than null.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountResponse {
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("count")
    @Expose
    public int count;
}
