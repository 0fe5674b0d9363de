package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerFilesResponse {

    /**
     * The "books" key maps to a list of PartnerFile. The list stays null when the key is absent, not
     * empty.
     */
    @SerializedName("books")
    @Expose
    public List<PartnerFile> partnerFiles = null;
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
}
