/*
 * Gson-mapped request body for a social sign-in. Its fields are public and are only read through
 * getters here, so callers assign them directly before the object is serialized into the request.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/**
 * Body of the social logins: the provider's token and the profile it gave, as LoginRequest sends the rest.
 */
public class SocialLoginRequest {

    @SerializedName("token")
    @Expose
    public String token;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("first_name")
    @Expose
    public String firstName;

    @SerializedName("last_name")
    @Expose
    public String lastName;

    @SerializedName("fcm_token")
    @Expose
    public String fcmToken;

    @SerializedName("device")
    @Expose
    public String device;

    /**
     * type is a boxed Integer. Left null, Gson omits it from the body unless the Gson instance is
     * built with serializeNulls.
     */
    @SerializedName("type")
    @Expose
    public Integer type;

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getDevice() {
        return device;
    }

    public Integer getType() {
        return type;
    }
}
