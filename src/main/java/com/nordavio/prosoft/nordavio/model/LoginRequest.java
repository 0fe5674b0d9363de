/*
 * Gives the login request body, whose fields Gson writes under the keys shown.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("username")
    public String username;
    @SerializedName("password")
    public String password;
    @SerializedName("fcm_token")
    public String fcmToken;
    @SerializedName("device")
    public String device;
    @SerializedName("type")
    public Integer type;

    /**
     * Fixes device to "mobile" and type to 0 for every instance, so the caller supplies only the
     * credentials and token; no argument is checked for null.
     */
    public LoginRequest(String username, String password, String fcmToken) {
        this.username = username;
        this.password = password;
        this.fcmToken = fcmToken;
        this.device = "mobile";
        this.type = 0;
    }

}
