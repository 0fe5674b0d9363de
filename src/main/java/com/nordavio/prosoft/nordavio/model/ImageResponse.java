/*
 * Reply with a success flag and an image string under "img"; success reads false when the key is
 * absent.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageResponse {

    @Expose
    @SerializedName("success")
    public boolean success;

    @Expose
    @SerializedName("img")
    public String img;
}
