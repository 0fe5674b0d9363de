/*
 * Holds one card transfer record as Gson reads it: sender and receiver ids, a count for each card
 * type, the overall count and sum, and two type fields. Every field is exposed through a read-only
 * getter. The class is Serializable so whole instances can go through Java serialization.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardTransferHistory implements Serializable {

    @SerializedName("id_hist")
    @Expose
    public Integer idHist;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("id_sender")
    @Expose
    public Integer idSender;
    @SerializedName("id_receiver")
    @Expose
    public Integer idReceiver;
    /**
     * The per-type count keys are capitalised and use underscores, such as Silver_Card. They must
     * match the server exactly, or the field stays null.
     */
    @SerializedName("Silver_Card")
    @Expose
    public Integer silverCard;
    @SerializedName("Golden_Card")
    @Expose
    public Integer goldenCard;
    @SerializedName("Diamond_Card")
    @Expose
    public Integer diamondCard;
    @SerializedName("Student_Card")
    @Expose
    public Integer studentCard;
    /**
     * The JSON key is spelled Bleu_Card and maps to blueCard; changing the key string would leave
     * this field null.
     */
    @SerializedName("Bleu_Card")
    @Expose
    public Integer blueCard;
    @SerializedName("cards_count")
    @Expose
    public Integer cardsCount;
    @SerializedName("total_sum")
    @Expose
    public Integer totalSum;
    /**
     * type is text, while typeTransfer, read from type_transfert, is a number; both are kept
     * exactly as the server sends them.
     */
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("type_transfert")
    @Expose
    public Integer typeTransfer;

    /**
     * Each getter returns the boxed value as read, so any of them may be null when its key was
     * missing.
     */
    public Integer getBlueCard() {
        return blueCard;
    }

    public Integer getCardsCount() {
        return cardsCount;
    }

    public String getDate() {
        return date;
    }

    public Integer getDiamondCard() {
        return diamondCard;
    }

    public Integer getGoldenCard() {
        return goldenCard;
    }

    public Integer getIdHist() {
        return idHist;
    }

    public Integer getIdReceiver() {
        return idReceiver;
    }

    public Integer getIdSender() {
        return idSender;
    }

    public Integer getSilverCard() {
        return silverCard;
    }

    public Integer getStudentCard() {
        return studentCard;
    }

    public Integer getTotalSum() {
        return totalSum;
    }

    public String getType() {
        return type;
    }

    public Integer getTypeTransfer() {
        return typeTransfer;
    }
}
