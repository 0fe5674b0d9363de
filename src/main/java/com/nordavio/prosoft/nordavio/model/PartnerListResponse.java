/*
 * Wraps a reply whose "data" array maps to a list of Partner; the list stays null, not empty, when
 * the key is absent.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerListResponse {

    @SerializedName("data")
    @Expose
    public List<Partner> partners = null;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("success")
    @Expose
    public Boolean success;

}
