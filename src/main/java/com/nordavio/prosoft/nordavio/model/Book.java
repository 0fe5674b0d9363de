/*
 * Gson-mapped data holder for one book as the API returns it. Each field is filled from the JSON
 * key named in its SerializedName. Serializable lets a Book be written into a Bundle or an Intent
 * extra.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A library book: its PDF (url) and cover (image) live under the media folder named by category.
 */
public class Book implements Serializable {

    /**
     * id is a boxed Integer, so it stays null when the key is missing, and unboxing it then
     * throws.
     */
    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("category")
    @Expose
    public String category;

    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("date")
    @Expose
    public String date;

    /**
     * pages arrives as a string, not a number, so parse it before doing any arithmetic with it.
     */
    @SerializedName("pages")
    @Expose
    public String pages;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getDate() {
        return date;
    }

    public String getPages() {
        return pages;
    }
}
