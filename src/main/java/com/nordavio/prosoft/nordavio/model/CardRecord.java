/*
 * One card entry, with the JSON keys id_card and name_card mapped to idCard and nameCard, and
 * number read as a boxed Integer.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardRecord {

    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("id_card")
    @Expose
    public Integer idCard;
    @SerializedName("name_card")
    @Expose
    public String nameCard;
    @SerializedName("number")
    @Expose
    public Integer number;

}
