/*
 * Server reply with success, msg and an Integer type that stays null when its key is absent.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadDocumentResponse implements Serializable {
    public static final String TAG = "AdiResponseUploadDocument";

    @Expose
    @SerializedName("success")
    public boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;

    @Expose
    @SerializedName("type")
    public Integer type;


}
