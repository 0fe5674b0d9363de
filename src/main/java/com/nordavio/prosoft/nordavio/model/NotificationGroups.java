/*
 * Splits notifications into four lists by JSON key: client, service_provider, sub_agent and
 * strategic_agent. Each list is null when its key is absent.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationGroups {

    @SerializedName("client")
    @Expose
    public List<Notification> client;
    @SerializedName("service_provider")
    @Expose
    public List<Notification> serviceProvider;
    @SerializedName("sub_agent")
    @Expose
    public List<Notification> subAgent;
    @SerializedName("strategic_agent")
    @Expose
    public List<Notification> strategicAgent;

}
