/*
 * Gson target for five dashboard counters, each read back through a plain getter that returns the
 * field as stored.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardStats {

    /**
     * Every counter is a boxed Integer, so a key missing from the JSON leaves it null and its
     * getter returns that null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    @SerializedName("total_courses")
    @Expose
    public Integer totalCourses;
    @SerializedName("total_instructors")
    @Expose
    public Integer totalInstructors;
    @SerializedName("total_students")
    @Expose
    public Integer totalStudents;
    @SerializedName("new_bookings")
    @Expose
    public Integer newBookings;
    @SerializedName("total_events")
    @Expose
    public Integer totalEvents;

    public Integer getNewBookings() {
        return newBookings;
    }

    public Integer getTotalCourses() {
        return totalCourses;
    }

    public Integer getTotalEvents() {
        return totalEvents;
    }

    public Integer getTotalInstructors() {
        return totalInstructors;
    }

    public Integer getTotalStudents() {
        return totalStudents;
    }
}
