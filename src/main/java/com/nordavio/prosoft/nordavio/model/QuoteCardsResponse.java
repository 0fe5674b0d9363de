/*
 * Gson-mapped reply to a quote-cards request: a success flag, a message and the card list. success
 * is a boxed Boolean, so test it for null before unboxing.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuoteCardsResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    /**
     * Stays null when the response has no "cards" key, so check it before iterating.
     */
    @SerializedName("cards")
    @Expose
    public List<Quote> cards = null;
}
