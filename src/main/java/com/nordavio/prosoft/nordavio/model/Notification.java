/*
 * One notification with its text fields, several related ids and an opened marker, each reached
 * through a getter. It is Serializable so whole instances can be passed along.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notification implements Serializable {

    /**
     * The JSON keys id, title, date, body and type map to fields that end in Notification.
     */
    @SerializedName("id")
    @Expose
    public Integer idNotification;
    @SerializedName("title")
    @Expose
    public String titleNotification;
    @SerializedName("date")
    @Expose
    public String dateNotification;
    @SerializedName("body")
    @Expose
    public String bodyNotification;
    @SerializedName("type")
    @Expose
    public String typeNotification;
    /**
     * idTransmitter, idSender, idReceiver and idBooking are boxed and stay null when their keys
     * are absent.
     */
    @SerializedName("id_transmitter")
    @Expose
    public Integer idTransmitter;
    @SerializedName("avatar")
    @Expose
    public String avatar;
    @SerializedName("id_sender")
    @Expose
    public Integer idSender;
    @SerializedName("id_receiver")
    @Expose
    public Integer idReceiver;
    @SerializedName("id_booking")
    @Expose
    public Integer idBooking;
    /**
     * opened is a primitive int, so a missing key reads as 0; nothing in this class gives meaning
     * to its values.
     */
    @SerializedName("opened")
    @Expose
    public int opened;


    public String getAvatar() {
        return avatar;
    }

    public String getBodyNotification() {
        return bodyNotification;
    }

    public String getDateNotification() {
        return dateNotification;
    }

    public Integer getIdBooking() {
        return idBooking;
    }

    public Integer getIdNotification() {
        return idNotification;
    }

    public Integer getIdReceiver() {
        return idReceiver;
    }

    public Integer getIdSender() {
        return idSender;
    }

    public Integer getIdTransmitter() {
        return idTransmitter;
    }

    public int getOpened() {
        return opened;
    }

    public String getTitleNotification() {
        return titleNotification;
    }

    public String getTypeNotification() {
        return typeNotification;
    }
}
