/*
 * Builds the options of a list filter from a plain list of names. withCounts tallies how often
 * each name occurs. It returns the names after a leading "all" option whose count is -1.
 */
package com.nordavio.prosoft.nordavio.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One option of a list filter: a city (or domain) and how many rows have it; a count
 * of -1 is not shown (the "all" option).
 */
public class CityFilter {

    private String name;
    private int count;

    public CityFilter(String name, int count) {
        this.name = name;
        this.count = count;
    }

    /**
     * The "all" option, then each distinct name in first-seen order with how often it occurs.
     */
    public static List<CityFilter> withCounts(String all, List<String> names) {
        // LinkedHashMap keeps first-seen order, so ["A","B","A"] yields all(-1), A(2), B(1), and
        // an empty list yields only the all option.
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String name : names)
            counts.put(name, counts.containsKey(name) ? counts.get(name) + 1 : 1);
        List<CityFilter> options = new ArrayList<>();
        // The all option is always at index 0, ahead of every counted name.
        options.add(new CityFilter(all, -1));
        for (Map.Entry<String, Integer> e : counts.entrySet())
            options.add(new CityFilter(e.getKey(), e.getValue()));
        return options;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
