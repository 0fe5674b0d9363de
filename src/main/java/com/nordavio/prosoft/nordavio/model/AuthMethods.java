/*
 * Holds two flags from JSON, authFacebook and authGoogle; they are primitive booleans, so a
 * missing key reads as false.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthMethods {

    @Expose
    @SerializedName("authFacebook")
    public boolean authFacebook;

    @Expose
    @SerializedName("authGoogle")
    public boolean authGoogle;

}
