/*
 * Server reply whose "data" array Gson reads into a list of Currency, alongside success and msg.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrenciesResponse {


    @Expose
    @SerializedName("data")
    public List<Currency> currencies;

    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;


}
