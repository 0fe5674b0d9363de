/*
 * Holds a user profile as Gson reads it: identity and contact fields, card and coupon data, social
 * login methods and role flags. It is Serializable, so a User can travel whole through Java
 * serialization. Apart from getFullName, all data is read and written through public fields.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    public static final String TAG = "user";

    /**
     * Role name constants; no member here maps isAgent, isSubAgent or isProvider onto them.
     */
    public static final String CLIENT = "client";
    public static final String SUB_AGENT = "sub_agent";
    public static final String STRATEGIC_AGENT = "strategic_agent";
    public static final String SERVICE_PROVIDER = "service_provider";

    @SerializedName("activation_date")
    @Expose
    public String activationDate;
    @SerializedName("avatar")
    @Expose
    public String avatar;
    @SerializedName("birth_date")
    @Expose
    public String birthDate;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("country_code")
    @Expose
    public int countryCode;
    @SerializedName("nb_coupon")
    @Expose
    public int couponNumber;
    @SerializedName("nb_coupon_big_prize")
    @Expose
    public int couponNumberBigPrize;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * Read from card_date into expirationDate as a raw string.
     */
    @SerializedName("card_date")
    @Expose
    public String expirationDate;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("gender")
    @Expose
    public int gender;

    /**
     * A primitive, so a missing id_card reads as 0, while the boxed id below reads as null when
     * its key is missing.
     */
    @SerializedName("id_card")
    @Expose
    public int idCard;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("inscription_date")
    @Expose
    public String inscriptionDate;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("social")
    @Expose
    public AuthMethods social;
    /**
     * Role flags stay ints as read, and a missing key reads as 0.
     */
    @SerializedName("isAgent")
    @Expose
    public int isAgent;
    @SerializedName("isProvider")
    @Expose
    public int isProvider;
    @SerializedName("isSubAgent")
    @Expose
    public int isSubAgent;
    @SerializedName("tel")
    @Expose
    public String tel;

    /**
     * Joins the first and last name with one space; a missing part prints as "null", so firstName
     * "Sam" and lastName null give "Sam null".
     */
    public String getFullName() {
        return this.firstName + " " + this.lastName;
    }

}
