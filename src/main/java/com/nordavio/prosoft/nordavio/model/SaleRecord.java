/*
 * Holds one sales record read from JSON: the sub_agent name as a string, an avatar, a total sum, a
 * card count, two ids and a raw date string.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaleRecord implements Serializable {

    /**
     * sub_agent is text here, while idSub holds a separate numeric id.
     */
    @Expose
    @SerializedName("sub_agent")
    public String subAgent;

    @Expose
    @SerializedName("total_sum")
    public Integer totalSum;

    @Expose
    @SerializedName("avatar")
    public String avatar;

    @Expose
    @SerializedName("id_sub")
    public Integer idSub;

    /**
     * Key "id_sales" fills idSale.
     */
    @Expose
    @SerializedName("id_sales")
    public Integer idSale;

    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("cards_count")
    public Integer cardsCount;

    /**
     * The getters return the fields unchanged; absent keys give null.
     */
    public String getAvatar() {
        return avatar;
    }

    public Integer getCardsCount() {
        return cardsCount;
    }

    public String getDate() {
        return date;
    }

    public Integer getIdSale() {
        return idSale;
    }

    public Integer getIdSub() {
        return idSub;
    }

    public String getSubAgent() {
        return subAgent;
    }

    public Integer getTotalSum() {
        return totalSum;
    }


}
