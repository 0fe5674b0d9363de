/*
 * Combines a success flag and message with a UserStats object and two Integer counts, partners and
 * countries, each read from a top-level key.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnersStatsResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("stats")
    @Expose
    public UserStats stats;
    @SerializedName("partners")
    @Expose
    public Integer partners;
    @SerializedName("countries")
    @Expose
    public Integer countries;
}
