/*
 * Holds one sale-history entry read from JSON: the client's names and avatar, the card name, the
 * client id, the price and the date.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaleHistory implements Serializable {

    /**
     * Key "id_hist" fills idSale.
     */
    @Expose
    @SerializedName("id_hist")
    public Integer idSale;

    @Expose
    @SerializedName("family_name")
    public String familyName;

    @Expose
    @SerializedName("first_name")
    public String firstName;

    @Expose
    @SerializedName("avatar")
    public String avatar;

    @Expose
    @SerializedName("name_card")
    public String nameCard;

    @Expose
    @SerializedName("id_client")
    public Integer idClient;

    @Expose
    @SerializedName("price")
    public Integer price;

    @Expose
    @SerializedName("date")
    public String date;

    /**
     * Joins the first and family names with a space; a missing part prints as "null".
     */
    public String getFullName() {
        return firstName + " " + familyName;
    }

}
