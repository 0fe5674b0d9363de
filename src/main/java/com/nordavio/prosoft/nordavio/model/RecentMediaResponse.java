/*
 * Response whose recent key holds a single MediaLibrary object, alongside the success flag and
 * message.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentMediaResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("recent")
    @Expose
    public MediaLibrary recentMedia;

}
