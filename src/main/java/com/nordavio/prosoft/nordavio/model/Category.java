/*
 * Holds one category as read from JSON: id, name, image, date, description and count, with the
 * date kept as a raw string.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @Expose
    @SerializedName("id")
    public Integer id;

    /**
     * Key "name" fills categoryName, and key "description" fills categoryDescription.
     */
    @Expose
    @SerializedName("name")
    public String categoryName;

    @Expose
    @SerializedName("image")
    public String image;

    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("description")
    public String categoryDescription;

    @Expose
    @SerializedName("count")
    public Integer count;

    /**
     * The getters return the fields as read; a key absent from the JSON leaves its field null.
     */
    public String getCategoryDescription() {
        return categoryDescription;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getCount() {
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
}
