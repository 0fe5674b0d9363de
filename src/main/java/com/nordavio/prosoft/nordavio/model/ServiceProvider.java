/*
 * Serializable Gson record of one service provider: identity, contact and location, domain, review
 * status, document references, payment options and stars. Each getter returns its field exactly as
 * stored; nothing is computed or checked, so null handling of boxed fields falls to callers.
 * Because it implements Serializable and every field type here is itself serializable, a whole
 * instance can be passed as a Bundle or Intent extra.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceProvider implements Serializable {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("country_code")
    @Expose
    public String countryCode;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("owner")
    @Expose
    public String owner;
    @SerializedName("institution")
    @Expose
    public String institution;
    /**
     * Latitude and longitude are boxed Doubles, null when the reply omits them, so check both
     * before using them as coordinates.
     */
    @SerializedName("latitude")
    @Expose
    public Double latitude;
    @SerializedName("longitude")
    @Expose
    public Double longitude;
    @SerializedName("id_set")
    @Expose
    public Integer idSet;
    @SerializedName("id_domain")
    @Expose
    public Integer idDomain;
    @SerializedName("name_domain")
    @Expose
    public String nameDomain;
    @SerializedName("type")
    @Expose
    public Integer type;
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * As a boxed Integer, status is null when the reply has no "status" key, and unboxing it for
     * an int comparison then throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("reason")
    @Expose
    public String reason;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("CNI")
    @Expose
    public String identityCard;
    @SerializedName("RC")
    @Expose
    public String registerCommerce;
    @SerializedName("C1")
    @Expose
    public String contract1;
    @SerializedName("C2")
    @Expose
    public String contract2;
    @SerializedName("C3")
    @Expose
    public String contract3;
    @SerializedName("avatar")
    @Expose
    public String avatar;
    @SerializedName("ccp")
    @Expose
    public String ccpNumber;
    @SerializedName("cle_ccp")
    @Expose
    public String ccpKey;
    @SerializedName("epayment_url")
    @Expose
    public String paymentUrl;
    /**
     * nb_stars arrives as a boxed Integer, so a reply without that key makes getStars return null
     * rather than 0.
     */
    @SerializedName("nb_stars")
    @Expose
    public Integer stars;
    /**
     * The three payment fields are primitive ints, so a missing key reads as 0, unlike the boxed
     * fields of this class, which read as null.
     */
    @SerializedName("pay_ccp")
    @Expose
    public int payCcp;
    @SerializedName("pay_visa")
    @Expose
    public int payVisa;
    @SerializedName("pay_in_place")
    @Expose
    public int payInPlace;
    @SerializedName("date")
    @Expose
    public String date;

    /**
     * TAG only names the class as a string constant; no method in this class uses it.
     */
    public static final String TAG = "ServiceProvider";

    /**
     * Named values 0, 1 and 2 for status; any other number sent by the server matches none of
     * them.
     */
    public final static int STATUS_PENDING = 0;
    public final static int STATUS_ACCEPTED = 1;
    public final static int STATUS_REJECTED = 2;

    /**
     * Gson can create an instance with this constructor and then fill fields by reflection;
     * initial values, such as 0 for the pay fields, hold until a key overwrites them.
     */
    public ServiceProvider() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getOwner() {
        return owner;
    }

    public String getInstitution() {
        return institution;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getIdSet() {
        return idSet;
    }

    public Integer getIdDomain() {
        return idDomain;
    }

    public String getNameDomain() {
        return nameDomain;
    }

    public Integer getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Integer getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getDescription() {
        return description;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getRegisterCommerce() {
        return registerCommerce;
    }

    public String getContract1() {
        return contract1;
    }

    public String getContract2() {
        return contract2;
    }

    public String getContract3() {
        return contract3;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCcpNumber() {
        return ccpNumber;
    }

    public String getCcpKey() {
        return ccpKey;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public Integer getStars() {
        return stars;
    }

    public int getPayCcp() {
        return payCcp;
    }

    public int getPayVisa() {
        return payVisa;
    }

    public int getPayInPlace() {
        return payInPlace;
    }

    public String getDate() {
        return date;
    }
}
