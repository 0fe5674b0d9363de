/*
 * Category list response in which the JSON key categories maps to bookCategories, and length
 * arrives as a string rather than a number.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookCategoriesResponse {
    @SerializedName("length")
    @Expose
    public String length;
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("categories")
    @Expose
    public List<Category> bookCategories;
}
