/*
 * Holds one category's id, name and three Integer display values. They are set through the
 * five-argument constructor and can be changed later through setters. The camel-case Gson keys let
 * the same type also be read from or written to JSON.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryInfo implements Serializable {
    @SerializedName("idCategory")
    @Expose
    public Integer idCategory;
    @SerializedName("nameCategory")
    @Expose
    public String nameCategory;
    /**
     * backgroundCategory, iconCategory and iconTint are plain Integers; nothing in this class
     * checks what they refer to or whether they are set.
     */
    @SerializedName("backgroundCategory")
    @Expose
    public Integer backgroundCategory;
    @SerializedName("iconCategory")
    @Expose
    public Integer iconCategory;
    @SerializedName("iconTint")
    @Expose
    public Integer iconTint;

    /**
     * Stores each argument as given with no checks, so any of them, the id included, may be null.
     * Because there is no no-argument constructor, Gson builds instances without running this one,
     * and fields absent from the JSON stay null.
     */
    public CategoryInfo(Integer idCategory, String nameCategory, Integer backgroundCategory, Integer iconCategory, Integer iconTint) {
        this.idCategory = idCategory;
        this.nameCategory = nameCategory;
        this.backgroundCategory = backgroundCategory;
        this.iconCategory = iconCategory;
        this.iconTint = iconTint;
    }

    public Integer getBackgroundCategory() {
        return backgroundCategory;
    }

    public Integer getIconCategory() {
        return iconCategory;
    }

    public Integer getIconTint() {
        return iconTint;
    }

    public Integer getIdCategory() {
        return idCategory;
    }

    public String getNameCategory() {
        return nameCategory;
    }

    public void setBackgroundCategory(Integer backgroundCategory) {
        this.backgroundCategory = backgroundCategory;
    }

    public void setIconCategory(Integer iconCategory) {
        this.iconCategory = iconCategory;
    }

    public void setIconTint(Integer iconTint) {
        this.iconTint = iconTint;
    }

    public void setIdCategory(Integer idCategory) {
        this.idCategory = idCategory;
    }

    public void setNameCategory(String nameCategory) {
        this.nameCategory = nameCategory;
    }
}
