/*
 * Server reply whose "data" array becomes sales, a list of CardRecord, with success and msg.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalesResponse {

    @Expose
    @SerializedName("data")
    public List<CardRecord> sales;

    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;


}
