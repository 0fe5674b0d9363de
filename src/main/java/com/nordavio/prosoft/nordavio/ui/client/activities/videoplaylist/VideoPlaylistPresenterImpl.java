/*
 * Fetches a playlist with the stored access token, running the request on the IO scheduler and
 * delivering results to the view on the main scheduler. Each subscription is added to a
 * CompositeDisposable. detach disposes all subscriptions and drops the view and service, so
 * loadPlaylist must not be called after detach.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.videoplaylist;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.PlaylistResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class VideoPlaylistPresenterImpl implements VideoPlaylistPresenter {

  private VideoPlaylistView view;
  private final CompositeDisposable disposables = new CompositeDisposable();
  private ApiService repository;

  public VideoPlaylistPresenterImpl(VideoPlaylistView view, ApiService repository) {
    this.view = view;
    this.repository = repository;
  }

  @Override
  public void loadPlaylist(String playlist, int categoryId) {
    repository.getPlaylist(App.getPreferences().getString("access_token"), playlist, categoryId)
        .subscribeOn(AppUtils.ioScheduler).observeOn(AppUtils.mainScheduler).subscribe(new SingleObserver<PlaylistResponse>() {
      @Override
      public void onError(Throwable e) {
        // This null check covers a view that has been detached.
        if (view != null) {
          view.hideAll();
          view.showStatus(R.string.could_not_connect_to_server);
        }
      }

      @Override
      public void onSuccess(PlaylistResponse response) {
        if (view != null) {
          view.showPlaylist(response);
        }
      }

      @Override
      public void onSubscribe(Disposable disposable) {
        // onSubscribe runs on the calling thread before the request goes out, so the loader
        // appears before any result. The disposable is kept so detach can cancel it.
        disposables.add(disposable);
        view.onRequestStarted();
      }
    });
  }

  @Override
  public void detach() {
    disposables.dispose();
    view = null;
    repository = null;
  }
}
