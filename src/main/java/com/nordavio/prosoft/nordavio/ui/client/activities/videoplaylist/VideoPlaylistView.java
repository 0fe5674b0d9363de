/*
 * Screen callbacks for the playlist: showPlaylist delivers a response, and hideAll hides the
 * loader and the list on errors.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.videoplaylist;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.PlaylistResponse;

public interface VideoPlaylistView extends ViewContract.ViewListener {
  void showPlaylist(PlaylistResponse response);

  void hideAll();
}
