/*
 * Server reply listing Domain objects under the key "domains", with a success flag and a message.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DomainsResponse {


    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;

    @Expose
    @SerializedName("domains")
    public List<Domain> domains;

}
