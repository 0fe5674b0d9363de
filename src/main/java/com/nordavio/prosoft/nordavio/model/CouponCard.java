/*
 * Holds the coupon balance tied to one card: ordinary and big-prize coupon counts, the card id,
 * and its activation and expiration dates. The dates stay raw strings with no parsing or format
 * check, and each boxed Integer stays null when its key is missing.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponCard implements Serializable {

    @SerializedName("activation_date")
    @Expose
    public String activationDate;
    @SerializedName("coupons")
    @Expose
    public Integer coupons;
    @SerializedName("coupons_big_prize")
    @Expose
    public Integer couponsBigPrize;
    @SerializedName("expiration_date")
    @Expose
    public String expirationDate;
    @SerializedName("id_card")
    @Expose
    public Integer idCard;


    public String getActivationDate() {
        return activationDate;
    }

    public Integer getCoupons() {
        return coupons;
    }

    public Integer getCouponsBigPrize() {
        return couponsBigPrize;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public Integer getIdCard() {
        return idCard;
    }
}
