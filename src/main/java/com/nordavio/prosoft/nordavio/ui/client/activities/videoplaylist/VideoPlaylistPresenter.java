/*
 * Contract for loading a named playlist in a category, detachable to stop callbacks.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.videoplaylist;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface VideoPlaylistPresenter extends Detachable {
  void loadPlaylist(String playlist, int categoryId);
}
