/*
 * Pairs the success flag and message with a single DashboardStats object read from the stats key.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatsResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("stats")
    @Expose
    public DashboardStats stats;

}
