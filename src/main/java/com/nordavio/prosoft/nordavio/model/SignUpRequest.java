/*
 * Request body for sign-up. The constructor fills eight fields, and token is set afterwards
 * through setToken.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.SerializedName;

public class SignUpRequest {
    @SerializedName("emailOrPhone")
    public String emailOrPhone;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("birth_date")
    public String birthDate;
    @SerializedName("password")
    public String password;
    @SerializedName("confirm_password")
    public String confirmPassword;
    @SerializedName("country")
    public String country;
    /**
     * gender is a primitive int, so it always serialises as a number, never as null.
     */
    @SerializedName("gender")
    public int gender;
    /**
     * referent has no constructor argument or setter here, so it stays null unless it is assigned
     * directly.
     */
    @SerializedName("referent")
    public String referent;
    @SerializedName("token")
    public String token;


    public SignUpRequest(String emailOrPhone, String firstName, String lastName, String birthDate, String password, String confirmPassword, String country, int gender) {
        this.emailOrPhone = emailOrPhone;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.country = country;
        this.gender = gender;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
