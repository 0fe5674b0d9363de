/*
 * Server reply whose "playlist" array becomes videoPlaylist, a list of VideoItem, with success and
 * msg.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaylistResponse {


    @Expose
    @SerializedName("playlist")
    public List<VideoItem> videoPlaylist;

    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;

}
