/*
 * Wraps a reply whose "purchases" array maps to a list of CardTransferHistory, null rather than
 * empty when the key is absent.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchasesResponse {

    @SerializedName("purchases")
    @Expose
    public List<CardTransferHistory> purchases = null;
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
}
