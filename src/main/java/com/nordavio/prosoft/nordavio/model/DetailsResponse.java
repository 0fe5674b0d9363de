/*
 * Gson target whose "details" array is read into the field named cards as PriceItem entries,
 * beside the success flag and message.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailsResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("details")
    @Expose
    public List<PriceItem> cards;

}
