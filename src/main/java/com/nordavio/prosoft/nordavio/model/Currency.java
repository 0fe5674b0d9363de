/*
 * One currency row whose fields are private and reached only through getters and setters. The JSON
 * keys mix capitalised words joined by underscores, such as Alphabetic_Code, with the lower-case
 * id_currencies, and each must match the server exactly.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency {
    @SerializedName("Entity")
    @Expose
    private String entity;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("Alphabetic_Code")
    @Expose
    private String alphabeticCode;
    /**
     * The numeric code, minor unit and both withdrawal fields are kept as strings, so any parsing
     * into numbers or dates is left to callers.
     */
    @SerializedName("Numeric_Code")
    @Expose
    private String numericCode;
    @SerializedName("Minor_Unit")
    @Expose
    private String minorUnit;
    @SerializedName("Withdrawal_Date")
    @Expose
    private String withdrawalDate;
    @SerializedName("Withdrawal_Interval")
    @Expose
    private String withdrawalInterval;
    /**
     * This is the only numeric field; it is boxed, so it is null when id_currencies is absent.
     */
    @SerializedName("id_currencies")
    @Expose
    private Integer idCurrencies;

    public String getAlphabeticCode() {
        return alphabeticCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEntity() {
        return entity;
    }

    public Integer getIdCurrencies() {
        return idCurrencies;
    }

    public String getMinorUnit() {
        return minorUnit;
    }

    public String getNumericCode() {
        return numericCode;
    }

    public String getWithdrawalDate() {
        return withdrawalDate;
    }

    public String getWithdrawalInterval() {
        return withdrawalInterval;
    }

    public void setAlphabeticCode(String alphabeticCode) {
        this.alphabeticCode = alphabeticCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setIdCurrencies(Integer idCurrencies) {
        this.idCurrencies = idCurrencies;
    }

    public void setMinorUnit(String minorUnit) {
        this.minorUnit = minorUnit;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    public void setWithdrawalDate(String withdrawalDate) {
        this.withdrawalDate = withdrawalDate;
    }

    public void setWithdrawalInterval(String withdrawalInterval) {
        this.withdrawalInterval = withdrawalInterval;
    }

    /**
     * Converting a Currency to a string yields only its alphabetic code, so anything that shows a
     * Currency through toString displays that code. The result is null when the code was never
     * set.
     */
    @Override
    public String toString() {
        return alphabeticCode;
    }
}
