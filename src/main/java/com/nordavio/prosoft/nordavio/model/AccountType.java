/*
 * Holds an account's role flags, its type name and a provider type as Gson reads them from JSON
 * through the @SerializedName keys. There is no constructor or setter, so fields change only by
 * deserialization, and each getter returns its field unchanged.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountType {

    /**
     * Each role flag stays an int as read; this class gives no boolean view of it, and a missing
     * key reads as 0.
     */
    @SerializedName("isAgent")
    @Expose
    private int isAgent;
    @SerializedName("isProvider")
    @Expose
    private int isProvider;
    @SerializedName("isSubAgent")
    @Expose
    private int isSubAgent;
    @SerializedName("name_type")
    @Expose
    private String nameType;
    @SerializedName("type_provider")
    @Expose
    private int typeProvider;

    public int getIsAgent() {
        return isAgent;
    }

    public int getIsProvider() {
        return isProvider;
    }

    public int getIsSubAgent() {
        return isSubAgent;
    }

    public String getNameType() {
        return nameType;
    }

    public int getTypeProvider() {
        return typeProvider;
    }
}
