/*
 * Gson target for a login reply carrying success, message, both tokens and the User; user starts
 * as null and stays so when the reply has no "user" key.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("access_token")
    @Expose
    public String access_token;
    @SerializedName("refresh_token")
    @Expose
    public String refresh_token;
    @SerializedName("user")
    @Expose
    public User user = null;

}
