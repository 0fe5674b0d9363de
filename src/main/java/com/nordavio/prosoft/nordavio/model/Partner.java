/*
 * One partner's name, contact details, domain and city ids, city name, two avatar strings and
 * service count, exposed through getters. It is Serializable so instances can be passed whole.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Partner implements Serializable {

    /**
     * The JSON key id maps to idPartner, not to a field named id.
     */
    @SerializedName("id")
    @Expose
    public Integer idPartner;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("avatar")
    @Expose
    public String avatar;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("id_domain")
    @Expose
    public Integer idDomain;
    @SerializedName("id_city")
    @Expose
    public Integer idCity;
    @SerializedName("name_city")
    @Expose
    public String nameCity;
    /**
     * partner_avatar is read separately from avatar, so the two may differ, and either may be
     * null.
     */
    @SerializedName("partner_avatar")
    @Expose
    public String partnerAvatar;
    /**
     * nbServices, like the other boxed fields, is null when nb_services is missing.
     */
    @SerializedName("nb_services")
    @Expose
    public Integer nbServices;

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getIdCity() {
        return idCity;
    }

    public Integer getIdDomain() {
        return idDomain;
    }

    public Integer getIdPartner() {
        return idPartner;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNameCity() {
        return nameCity;
    }

    public Integer getNbServices() {
        return nbServices;
    }

    public String getPartnerAvatar() {
        return partnerAvatar;
    }

    public String getPhone() {
        return phone;
    }
}
