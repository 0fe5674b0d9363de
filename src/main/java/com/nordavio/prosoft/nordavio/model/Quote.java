/*
 * One quote with its id, text, date, author and image string, read through getters.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Quote {
    @SerializedName("id")
    @Expose
    public Integer id;

    /**
     * The quote key maps to a field of the same name, so getQuote returns the quote text, not the
     * Quote object.
     */
    @SerializedName("quote")
    @Expose
    public String quote;

    @SerializedName("date")
    @Expose
    public String date;

    @SerializedName("author")
    @Expose
    public String author;

    @SerializedName("image")
    @Expose
    public String image;

    public String getAuthor() {
        return author;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getQuote() {
        return quote;
    }
}
