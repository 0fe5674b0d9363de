/*
 * Gson target for one login step reply, carrying a token and the emailOrPhone value.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginStepResponse {
    /**
     * success and step1 are primitives, so an absent key reads as false rather than null.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("step1")
    @Expose
    public boolean step1;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("emailOrPhone")
    @Expose
    public String emailOrPhone;
}
