/*
 * Holds one payment as Gson reads it. It ties a reservation id to the paying user's id, name,
 * email, phone and avatar, plus event, date, price, currency, status and a payment-method code. It
 * is Serializable and exposes its data through getters as well as public fields.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentRecord implements Serializable{

    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("event")
    @Expose
    public String event;
    /**
     * Read from id_reservation, so getId returns the reservation id and not an id of the payment
     * itself.
     */
    @SerializedName("id_reservation")
    @Expose
    public Integer id;
    @SerializedName("id_user")
    @Expose
    public Integer idUser;
    /**
     * Mapped from the key spelled type_payement; the annotation text, not the field name, must
     * match the JSON, or this stays null.
     */
    @SerializedName("type_payement")
    @Expose
    public Integer paymentMethod;
    /**
     * A primitive float, so a missing price reads as 0.0, the same as a real zero. The other
     * numbers here are boxed and read as null when missing.
     */
    @SerializedName("price")
    @Expose
    public float price;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("user_avatar")
    @Expose
    public String userAvatar;
    @SerializedName("user_email")
    @Expose
    public String userEmail;
    @SerializedName("user_full_name")
    @Expose
    public String userFullName;
    @SerializedName("user_phone")
    @Expose
    public String userPhone;

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getEvent() {
        return event;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdUser() {
        return idUser;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public float getPrice() {
        return price;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
