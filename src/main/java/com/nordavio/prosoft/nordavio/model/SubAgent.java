/*
 * Holds one sub-agent read from JSON, with id, name, city and avatar, exposed through plain
 * getters that return null for absent keys.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubAgent implements Serializable {

    /**
     * TAG holds "sub_agent", the same text as the JSON key read in SaleRecord and UserStats.
     */
    public static final String TAG = "sub_agent";

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("avatar")
    public String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }


}
