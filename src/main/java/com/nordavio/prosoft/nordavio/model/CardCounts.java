/*
 * Holds a count for each of four card types, read from the keys Diamond_Card, Golden_Card,
 * Silver_Card and Student_Card. The fields are boxed Integers, so a key missing from the JSON
 * leaves its field, and its getter, null rather than 0.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardCounts {

    @SerializedName("Diamond_Card")
    @Expose
    public Integer diamond;
    @SerializedName("Golden_Card")
    @Expose
    public Integer gold;
    @SerializedName("Silver_Card")
    @Expose
    public Integer silver;
    @SerializedName("Student_Card")
    @Expose
    public Integer student;

    public Integer getDiamond() {
        return diamond;
    }

    public Integer getGold() {
        return gold;
    }

    public Integer getSilver() {
        return silver;
    }

    public Integer getStudent() {
        return student;
    }
}
