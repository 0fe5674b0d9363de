/*
 * Server reply carrying one CouponCard under "privileges", with success and msg.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivilegesResponse {


    @Expose
    @SerializedName("privileges")
    public CouponCard privileges;

    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;


}
