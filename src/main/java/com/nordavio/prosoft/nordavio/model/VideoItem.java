/*
 * Gson-mapped video entry whose four string fields are read back through getters. Serializable
 * lets it be put into a Bundle or an Intent extra.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A video of a playlist: id is the YouTube video id, thumbnail a full image URL.
 */
public class VideoItem implements Serializable {

    /**
     * id is a string, unlike the Integer ids of the other models, so it is compared with equals.
     */
    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("thumbnail")
    @Expose
    public String thumbnail;

    @SerializedName("url")
    @Expose
    public String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
