/*
 * Relays player events into VideoPlaylistActivity's shared fields. It records the playback
 * position on every tick and loads the pending or first video once the player is ready. When a
 * video ends, it clears the resume state and leaves full screen.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.videoplaylist;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

class VideoPlaylistPlayerListener extends AbstractYouTubePlayerListener {

  final VideoPlaylistActivity activity;

  VideoPlaylistPlayerListener(VideoPlaylistActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onCurrentSecond(float second) {
    super.onCurrentSecond(second);
    activity.seconds = second;
  }

  @Override
  public void onReady() {
    try {
      // The saved id wins, otherwise the first entry is used. If the playlist hasn't arrived,
      // adapter is null and the exception is swallowed; showPlaylist then starts playback itself.
      String id = (activity.videoId != null) ? activity.videoId : activity.adapter.getVideoId(0);
      activity.loadVideo(id);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onStateChange(PlayerConstants.PlayerState state) {
    super.onStateChange(state);
    if (state == PlayerConstants.PlayerState.ENDED) {
      // With the resume state cleared, a later ready event starts the first entry at 0.
      activity.videoId = null;
      activity.seconds = 0f;
      if (activity.youTubePlayerView.isFullScreen()) {
        activity.youTubePlayerView.exitFullScreen();
      }
    }
  }
}
