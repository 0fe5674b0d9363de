/*
 * Gson-mapped classroom record with title, lecturer, date, time, image and url. The same type also
 * serves as a container whose "new" and "old" keys hold nested classroom lists. Serializable lets
 * it be put into a Bundle.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A virtual classroom; the object the API returns for "classrooms" also carries the new and the old ones as lists.
 */
public class Classroom implements Serializable {

    /**
     * id is a boxed Integer and is null when the key is absent.
     */
    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("lecturer")
    @Expose
    public String lecturer;

    @SerializedName("date")
    @Expose
    public String date;

    @SerializedName("time")
    @Expose
    public String time;

    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("url")
    @Expose
    public String url;

    /**
     * Null when the JSON has no "new" key. No getter exposes this list or old, so callers read
     * both fields directly and must check them for null.
     */
    @SerializedName("new")
    @Expose
    public List<Classroom> newClassroom;

    @SerializedName("old")
    @Expose
    public List<Classroom> old;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLecturer() {
        return lecturer;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
