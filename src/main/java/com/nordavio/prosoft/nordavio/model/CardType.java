/*
 * Holds a card type's id, name and unit price as read by Gson. It is Serializable, so an instance
 * can be passed whole through Java serialization.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardType implements Serializable {

    @SerializedName("id_card")
    @Expose
    public Integer idCard;
    @SerializedName("name_card")
    @Expose
    public String nameCard;
    @SerializedName("unit_price")
    @Expose
    public Double unit_price;

    public Integer getIdCard() {
        return idCard;
    }

    public String getNameCard() {
        return nameCard;
    }

    public Double getUnit_price() {
        return unit_price;
    }

    /**
     * Returns only the card name, so any view that renders items through toString shows that name;
     * it is null when name_card is absent.
     */
    @Override
    public String toString() {
        return nameCard;
    }
}
