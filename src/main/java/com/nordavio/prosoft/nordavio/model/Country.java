/*
 * One country with an id, name, code, a media string and a partner count, all read through
 * getters. It is Serializable so instances can be passed whole.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * country_code and nb_partners map to camel-case fields; a missing key leaves the matching
     * boxed field null.
     */
    @SerializedName("country_code")
    @Expose
    public String countryCode;
    @SerializedName("media")
    @Expose
    public String media;
    @SerializedName("nb_partners")
    @Expose
    public Integer nbPartners;

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getId() {
        return id;
    }

    public String getMedia() {
        return media;
    }

    public String getName() {
        return name;
    }

    public Integer getNbPartners() {
        return nbPartners;
    }
}
