/*
 * Player listener that, once the player reports ready, asks LiveClassroomActivity to load whatever
 * its videoUrl field holds at that moment.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

/**
 * Starts the live class's video once the player is ready.
 */
class LiveClassroomPlayerListener extends AbstractYouTubePlayerListener {

    final LiveClassroomActivity activity;

    LiveClassroomPlayerListener(LiveClassroomActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReady() {
        // videoUrl is read when onReady fires, not when the listener is built, so it must be set
        // before the player becomes ready.
        activity.loadVideo(activity.videoUrl);
    }
}
