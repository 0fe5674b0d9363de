/*
 * Gson-mapped record of a partner document: title, page count, description, added date, cover and
 * book URL, read back through plain getters. Serializable lets it be carried in a Bundle or an
 * Intent extra.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PartnerFile implements Serializable {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * pages is a boxed Integer here, unlike Book, which keeps it as a string. It is null when
     * absent, and a non-numeric value fails the parse.
     */
    @SerializedName("pages")
    @Expose
    public Integer pages;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * Kept as the raw "added" string; no date parsing happens here.
     */
    @SerializedName("added")
    @Expose
    public String date;
    /**
     * The server key "couverture" maps to cover. Only the annotation value must match the server.
     */
    @SerializedName("couverture")
    @Expose
    public String cover;
    /**
     * The server key "url_book" fills url, so getUrl returns that value.
     */
    @SerializedName("url_book")
    @Expose
    public String url;

    public String getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPages() {
        return pages;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
