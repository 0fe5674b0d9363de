/*
 * Card sales for one domain: the domain name and a count for each card type behind getters and
 * setters, plus a derived total.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomainCardSales {

    /**
     * Read from name_domain; each count comes from a capitalised card key such as Silver_Card.
     */
    @SerializedName("name_domain")
    @Expose
    private String domain;
    @SerializedName("Silver_Card")
    @Expose
    private Integer silverCards;
    @SerializedName("Golden_Card")
    @Expose
    private Integer goldCards;
    @SerializedName("Diamond_Card")
    @Expose
    private Integer diamondCards;
    @SerializedName("Student_Card")
    @Expose
    private Integer studentCards;

    public Integer getDiamondCards() {
        return diamondCards;
    }

    public String getDomain() {
        return domain;
    }

    public Integer getGoldCards() {
        return goldCards;
    }

    public Integer getSilverCards() {
        return silverCards;
    }

    public Integer getStudentCards() {
        return studentCards;
    }

    /**
     * Adds the silver, gold and diamond counts and leaves student cards out; for 2, 3 and 1 it
     * returns 6. All three must be non-null, since unboxing a null Integer throws
     * NullPointerException.
     */
    public int getTotal() {
        return silverCards + goldCards + diamondCards;
    }

    public void setDiamondCards(Integer diamondCards) {
        this.diamondCards = diamondCards;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setGoldCards(Integer goldCards) {
        this.goldCards = goldCards;
    }

    public void setSilverCards(Integer silverCards) {
        this.silverCards = silverCards;
    }

    public void setStudentCards(Integer studentCards) {
        this.studentCards = studentCards;
    }
}
