/*
 * Holds one domain entry read from JSON, with its name, its code, its complete form and two ids.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Domain {

    /**
     * id and id_domain are separate keys mapped to separate fields; getId and getIdDomain each
     * return their own value as sent, or null if it is absent.
     */
    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("name_domain")
    public String nameDomain;

    @Expose
    @SerializedName("code_domain")
    public String codeDomain;

    @Expose
    @SerializedName("id_domain")
    public Integer idDomain;

    @Expose
    @SerializedName("completeDomain")
    public String completeDomain;


    public String getCodeDomain() {
        return codeDomain;
    }

    public String getCompleteDomain() {
        return completeDomain;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdDomain() {
        return idDomain;
    }

    public String getNameDomain() {
        return nameDomain;
    }
}
