/*
 * Response whose sales key maps to strategicAgentSales, a list of SaleRecord entries that stays
 * null when the key is absent.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StrategicAgentSalesResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("sales")
    @Expose
    public List<SaleRecord> strategicAgentSales = null;
}
