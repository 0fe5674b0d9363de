/*
 * Gson-mapped reply to a sale-history request: a success flag, a message and the sales list.
 * success is a boxed Boolean, so test it for null before unboxing.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaleHistoryResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    /**
     * Stays null when "sales" is absent, so check it before iterating.
     */
    @SerializedName("sales")
    @Expose
    public List<SaleHistory> sales = null;
}
