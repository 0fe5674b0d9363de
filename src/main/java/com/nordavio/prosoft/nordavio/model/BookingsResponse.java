/*
 * Pairs a success flag and message with a list of PaymentRecord items read from the bookings key;
 * the list stays null when that key is absent.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingsResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("bookings")
    @Expose
    public List<PaymentRecord> bookings = null;
}
