/*
 * Gson target for a card list reply: success flag, message and the CardType list; the boxed
 * success stays null when the key is absent.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardListResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("cards")
    @Expose
    public List<CardType> cards;

}
