/*
 * Server reply holding a single Instructor under "instructor", plus success and msg.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstructorResponse {

    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;

    @Expose
    @SerializedName("instructor")
    public Instructor instructor;

}
