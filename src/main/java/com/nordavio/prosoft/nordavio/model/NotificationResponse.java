/*
 * Wraps a notifications reply: the "notifications" object maps to a NotificationGroups, next to
 * the success flag and message.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {

    @SerializedName("notifications")
    @Expose
    public NotificationGroups notificationAccountTypes;
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
}
