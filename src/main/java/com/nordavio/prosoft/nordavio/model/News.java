/*
 * Holds one news item as Gson reads it: title, content, date, image, language and location as
 * strings, plus a numeric id. It is Serializable, and every text field has a setter, so a caller
 * can build or edit an item after parsing. idNews has no setter and changes only through its
 * public field or deserialization.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class News implements Serializable{

    /**
     * These keys are camelCase, so the annotation text must match the JSON exactly as written
     * here.
     */
    @SerializedName("contentNews")
    @Expose
    public String contentNews;
    @SerializedName("date")
    @Expose
    public String date;
    /**
     * Boxed, so it is null when idNews is absent from the JSON.
     */
    @SerializedName("idNews")
    @Expose
    public Integer idNews;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("lang")
    @Expose
    public String lang;
    @SerializedName("location")
    @Expose
    public String location;
    @SerializedName("titleNews")
    @Expose
    public String titleNews;

    public String getContentNews() {
        return contentNews;
    }

    /**
     * The date stays the raw server string; nothing here parses it.
     */
    public String getDate() {
        return date;
    }

    public Integer getIdNews() {
        return idNews;
    }

    public String getImage() {
        return image;
    }

    public String getLang() {
        return lang;
    }

    public String getLocation() {
        return location;
    }

    public String getTitleNews() {
        return titleNews;
    }

    public void setContentNews(String contentNews) {
        this.contentNews = contentNews;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTitleNews(String titleNews) {
        this.titleNews = titleNews;
    }
}
