package com.nordavio.prosoft.nordavio;

public enum MembershipLevel {
    /**
     * Points rise by 50 per level: 150, 200, 250.
     */
    SILVER(1, 150),
    GOLD(2, 200),
    DIAMOND(3, 250);

    private int points;

    MembershipLevel(int levelType, int points) {
        // Only the points are stored; levelType is not kept.
        this.points = points;
    }

    // return points.
    public int getPoints() {
        return this.points;
    }
}
