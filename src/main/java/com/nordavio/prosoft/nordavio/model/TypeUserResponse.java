/*
 * Gson target whose "data" key holds one AccountType object, read into typeUser, beside success
 * and msg.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypeUserResponse {
    @SerializedName("success")
    @Expose
    public Boolean success ;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("data")
    @Expose
    public AccountType typeUser;
}
