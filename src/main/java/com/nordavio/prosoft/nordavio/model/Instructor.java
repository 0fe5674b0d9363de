/*
 * Holds one instructor's profile as Gson maps it from JSON: contact and social fields, totals, and
 * lists of Training entries for courses and events. Each JSON key comes from @SerializedName, not
 * from the Java field name.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Instructor implements Serializable {

    public static final String TAG = "Instructor";

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("avatar")
    public String avatar;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("activity")
    public String activity;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("certificate")
    public String certificate;

    @Expose
    @SerializedName("linkedin")
    public String linkedIn;

    @Expose
    @SerializedName("instagram")
    public String instagram;

    @Expose
    @SerializedName("facebook")
    public String facebook;

    /**
     * The totals arrive as strings, not numbers, and the getters return them unparsed.
     */
    @Expose
    @SerializedName("total_students")
    public String totalStudents;

    @Expose
    @SerializedName("total_courses")
    public String totalCourses;

    @Expose
    @SerializedName("last_name")
    public String lastName;

    @Expose
    @SerializedName("first_name")
    public String firstName;

    /**
     * The key is the singular "event", while the field is the plural events.
     */
    @Expose
    @SerializedName("event")
    public List<Training> events;

    @Expose
    @SerializedName("courses")
    public List<Training> courses;

    /**
     * Key "is_badge" maps to idBadge; getIdBadge returns the Integer as sent, or null if the key
     * is absent.
     */
    @Expose
    @SerializedName("is_badge")
    public Integer idBadge;

    /**
     * The getters return fields as deserialized; a key absent from the JSON leaves its field null.
     */
    public String getActivity() {
        return activity;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCertificate() {
        return certificate;
    }

    public List<Training> getCourses() {
        return courses;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public List<Training> getEvents() {
        return events;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Builds the name from firstName and lastName, not from the separate name field; a missing
     * part prints as "null", so first name "Ana" with no last name gives "Ana null".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdBadge() {
        return idBadge;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotalCourses() {
        return totalCourses;
    }

    public String getTotalStudents() {
        return totalStudents;
    }
}
