/*
 * Groups videos, books and quote cards as lists, plus a single Classroom under the plural key
 * classrooms; each list stays null when its key is absent.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MediaLibrary implements Serializable {
    @SerializedName("videos")
    @Expose
    public List<VideoItem> videoPlaylist = null;
    @SerializedName("books")
    @Expose
    public List<Book> books = null;
    @SerializedName("cards")
    @Expose
    public List<Quote> cards = null;
    @SerializedName("classrooms")
    @Expose
    public Classroom classrooms;
}
