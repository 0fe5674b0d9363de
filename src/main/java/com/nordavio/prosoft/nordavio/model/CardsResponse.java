/*
 * Server reply wrapping a CardCounts object under the key "cards", held as myCards, together with
 * success and msg.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardsResponse {


    @Expose
    @SerializedName("cards")
    public CardCounts myCards;

    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;


}
