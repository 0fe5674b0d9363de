/*
 * Gson target holding a success flag, a message and the Classroom list under "classrooms"; each
 * field is null when its key is missing.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassroomsResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("classrooms")
    @Expose
    public List<Classroom> classrooms;

}
