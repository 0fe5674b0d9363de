/*
 * Holds one order as read from JSON: id, price, and the three Integer values begin, confirmed and
 * received, plus the order code and two dates kept as raw strings.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("begin")
    public Integer begin;

    @Expose
    @SerializedName("price")
    public Integer price;

    @Expose
    @SerializedName("confirmed")
    public Integer confirmed;

    @Expose
    @SerializedName("received")
    public Integer received;

    /**
     * Key "code_commande" fills codeCommande.
     */
    @Expose
    @SerializedName("code_commande")
    public String codeCommande;

    @Expose
    @SerializedName("date_confirmed")
    public String dateConfirmed;

    @Expose
    @SerializedName("date_received")
    public String dateReceived;

    /**
     * The getters return the boxed values as read; unboxing one into an int throws
     * NullPointerException when its key was absent.
     */
    public Integer getBegin() {
        return begin;
    }

    public String getCodeCommande() {
        return codeCommande;
    }

    public Integer getConfirmed() {
        return confirmed;
    }

    public String getDateConfirmed() {
        return dateConfirmed;
    }

    public String getDateReceived() {
        return dateReceived;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getReceived() {
        return received;
    }

}
