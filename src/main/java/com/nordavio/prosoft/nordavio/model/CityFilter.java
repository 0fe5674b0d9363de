package com.nordavio.prosoft.nordavio.model;

/**
 * One option of the sub-agents' city filter: a city and how many sub-agents live there; a count
 * of -1 is not shown (the "all" option).
 */
public class CityFilter {

    private String name;
    private int count;

    public CityFilter(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
