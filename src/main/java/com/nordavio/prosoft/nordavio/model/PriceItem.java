/*
 * Holds a priced line item with name, number and price. All three are boxed, so any missing key
 * yields null from its getter; nothing here computes a total.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceItem {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("number")
    @Expose
    public Integer number;
    @SerializedName("price")
    @Expose
    public Double price;

    public String getName() {
        return name;
    }

    public Integer getNumber() {
        return number;
    }

    public Double getPrice() {
        return price;
    }
}
