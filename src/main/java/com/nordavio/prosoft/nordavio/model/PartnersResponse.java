/*
 * Wraps a reply whose "data" array is read as a list of Country into the field named partners; the
 * list is null when the key is absent.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnersResponse {


    @SerializedName("data")
    @Expose
    public List<Country> partners = null;
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
}
