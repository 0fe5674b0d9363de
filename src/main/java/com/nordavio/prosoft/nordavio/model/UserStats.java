/*
 * Groups a user's statistics read from JSON: two nested objects, stacks and bonus, plus Integer
 * values for ranking, sub_agent, points and providers. Gson fills StackInfo and BonusInfo from the
 * objects under those keys, and absent keys leave the fields null.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStats {

    @Expose
    @SerializedName("stacks")
    public StackInfo stacks;

    @Expose
    @SerializedName("bonus")
    public BonusInfo bonus;

    @Expose
    @SerializedName("ranking")
    public Integer ranking;

    /**
     * Here "sub_agent" is read as an Integer, whereas SaleRecord reads the same key as a String.
     */
    @Expose
    @SerializedName("sub_agent")
    public Integer subAgent;

    @Expose
    @SerializedName("points")
    public Integer points;

    @Expose
    @SerializedName("providers")
    public Integer providers;

    public StackInfo getStacks() {
        return stacks;
    }

    public BonusInfo getBonus() {
        return bonus;
    }

    public Integer getRanking() {
        return ranking;
    }

    public Integer getSubAgent() {
        return subAgent;
    }

    public Integer getPoints() {
        return points;
    }

    public Integer getProviders() {
        return providers;
    }

    /**
     * Inner, non-static class holding the "stacks" object: an Integer number and a Double unit.
     */
    public class StackInfo {
        @Expose
        @SerializedName("number")
        public Integer number;

        @Expose
        @SerializedName("unit")
        public Double unit;

        public Integer getNumber() {
            return number;
        }

        public Double getUnit() {
            return unit;
        }

    }

    /**
     * Holds the packs and seats of the "bonus" object.
     */
    public class BonusInfo {
        @Expose
        @SerializedName("packs")
        public Integer packs;

        @Expose
        @SerializedName("seats")
        public Integer seats;

        public Integer getPacks() {
            return packs;
        }

        public Integer getSeats() {
            return seats;
        }

    }

}
