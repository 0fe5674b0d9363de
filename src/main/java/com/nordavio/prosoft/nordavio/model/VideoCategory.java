/*
 * Gson-mapped video category with image, name, count, date, owner and url, each read back through
 * a getter. Serializable lets a category be put into a Bundle or an Intent extra.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoCategory implements Serializable {

    /**
     * id is a boxed Integer and is null when the key is missing.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("image")
    @Expose
    public String image;
    /**
     * The JSON key "name" maps to categoryName.
     */
    @SerializedName("name")
    @Expose
    public String categoryName;
    /**
     * count arrives as a String, not a number. Parse it before any arithmetic, and expect null
     * when the key is absent.
     */
    @SerializedName("count")
    @Expose
    public String count;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("owner")
    @Expose
    public String owner;
    /**
     * url is kept as the raw string from the JSON; nothing here checks its form.
     */
    @SerializedName("url")
    @Expose
    public String url;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCount() {
        return count;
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

    public String getOwner() {
        return owner;
    }

    public String getUrl() {
        return url;
    }
}
