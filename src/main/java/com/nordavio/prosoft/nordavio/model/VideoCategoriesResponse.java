/*
 * Server reply listing VideoCategory items under "categories", with success, msg, and a length
 * value delivered as a string, not a number.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoCategoriesResponse {


    @Expose
    @SerializedName("categories")
    public List<VideoCategory> videoCategories;

    @Expose
    @SerializedName("length")
    public String length;

    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;

}
