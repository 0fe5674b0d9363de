/*
 * Carries one advertisement's id, name, title, discount and image as Gson reads them from JSON
 * keys of the same names. Implementing Serializable lets an instance be written with Java
 * serialization. The getters return the fields unchanged, and a field is null where its key was
 * absent.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdItem implements Serializable {

    @Expose
    @SerializedName("idAd")
    public Integer idAd;

    @Expose
    @SerializedName("nameAd")
    public String nameAd;

    @Expose
    @SerializedName("titleAd")
    public String titleAd;

    @Expose
    @SerializedName("discountAd")
    public String discountAd;


    @Expose
    @SerializedName("image")
    public String image;

    public String getDiscountAd() {
        return discountAd;
    }

    public Integer getIdAd() {
        return idAd;
    }

    public String getImage() {
        return image;
    }

    public String getNameAd() {
        return nameAd;
    }

    public String getTitleAd() {
        return titleAd;
    }


}
