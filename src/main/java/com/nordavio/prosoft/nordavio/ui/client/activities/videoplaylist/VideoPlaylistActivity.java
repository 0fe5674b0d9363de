/*
 * Plays videos from a server-fetched playlist in an embedded YouTube player shown above a list of
 * the playlist's entries. onCreate applies the saved language, inflates the layout, and then
 * creates the presenter, views and player in that order. On a fresh start it reads the playlist
 * name, category id and title from the intent and asks the presenter to load them; the presenter
 * answers through onRequestStarted, showPlaylist, or hideAll with showStatus.
 * VideoPlaylistPlayerListener writes the playback position into seconds and clears videoId when a
 * video ends. These values are saved across recreation so playback can resume.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.videoplaylist;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.PlaylistResponse;
import com.nordavio.prosoft.nordavio.model.VideoItem;
import com.nordavio.prosoft.nordavio.ui.client.adapters.VideoPlaylistAdapter;
import com.nordavio.prosoft.nordavio.utils.ImmersiveUiToggler;

import java.util.List;
import java.util.Locale;

public class VideoPlaylistActivity extends BaseActivity implements
    VideoPlaylistView,
    ItemClickListener<VideoItem> {

  Toolbar toolbar;
  /**
   * This field is package-private so the player listener can check and leave full screen.
   */
  YouTubePlayerView youTubePlayerView;
  /**
   * Set only from the initialize callback, so it stays null until the player is ready; loadVideo
   * checks for that.
   */
  YouTubePlayer youTubePlayer;
  LinearLayout loadingLayout;
  RecyclerView recyclerView;

  /**
   * The player listener reads the first video id from this adapter. It stays null until a
   * successful showPlaylist.
   */
  VideoPlaylistAdapter adapter;
  private VideoPlaylistPresenter presenter;
  private Context context;
  private String playlistName;
  private int categoryId;
  private String title;
  private ImmersiveUiToggler fullScreenHelper =
      new ImmersiveUiToggler(
          this);

  /**
   * videoId is the video to play or resume, and null means the first list entry is used. seconds
   * is the last position the listener reported and serves as the start offset.
   */
  String videoId;
  float seconds;

  private void initPresenter() {
    context = this;
    presenter = new VideoPlaylistPresenterImpl(this, ApiClient.getService());
  }

  private void initPlayer() {
    // The ready callback stores the player and attaches the listener; the listener's onReady then
    // loads the pending or first video.
    youTubePlayerView.initialize(youTubePlayer -> {
          VideoPlaylistActivity.this.youTubePlayer = youTubePlayer;
          youTubePlayer.addListener(new VideoPlaylistPlayerListener(this));
        }
        , true);

    // Entering full screen forces landscape and hides the system UI; exiting restores portrait and
    // shows the UI again.
    youTubePlayerView.addFullScreenListener(
        new YouTubePlayerFullScreenListener() {
          @Override
          public void onYouTubePlayerEnterFullScreen() {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullScreenHelper.hideUi();
          }

          @Override
          public void onYouTubePlayerExitFullScreen() {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullScreenHelper.showUi();
          }
        }
    );
  }

  private void initViews() {
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    youTubePlayerView = findViewById(R.id.youTubePlayerView);
    youTubePlayerView.getPlayerUIController().showYouTubeButton(false);
    youTubePlayerView.getPlayerUIController().showMenuButton(false);
    // As a lifecycle observer, the player view follows this activity's lifecycle events.
    getLifecycle().addObserver(youTubePlayerView);

    loadingLayout = findViewById(R.id.linearLayoutLoading);
    recyclerView = findViewById(R.id.recyclerViewVideos);
  }

  /**
   * The id is recorded even when the player isn't ready, so onReady can load it later. Playback
   * starts at seconds, so after a rotation with seconds = 42.5 the same video resumes at 42.5 s.
   */
  final void loadVideo(String videoId) {
    this.videoId = videoId;
    if (youTubePlayer != null) {
      youTubePlayer.loadVideo(videoId, seconds);
    }
  }

  /**
   * Reads the language code from the "language_settings" preferences, defaulting to "en". It makes
   * that locale the JVM default and applies it to this activity's resources. It runs before
   * setContentView so inflated text uses that language.
   */
  private void setLocale() {
    SharedPreferences preferences = getSharedPreferences("language_settings", Context.MODE_PRIVATE);
    String lang = preferences.getString("language", "en");
    Locale locale = new Locale(lang);

    Resources resources = getResources();
    Configuration configuration = resources.getConfiguration();
    Locale.setDefault(locale);
    configuration.setLocale(locale);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      createConfigurationContext(configuration);
    }
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
  }

  @Override
  public void onItemClick(View view, int i, VideoItem videoItem) {
    // A tapped entry always plays from 0 rather than from a restored position.
    seconds = 0f;
    loadVideo(videoItem.getId());
  }

  @Override
  public void onItemLongClick(View view, int i, VideoItem videoItem) {

  }

  @Override
  public void showMessage(String message) {
    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showStatus(int resId) {
    Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG).show();
  }

  /**
   * While a request runs, the loader is shown and the list is hidden.
   */
  @Override
  public void onRequestStarted() {
    loadingLayout.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
  }

  @Override
  public void onFailure() {
    loadingLayout.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideAll() {
    loadingLayout.setVisibility(View.GONE);
    recyclerView.setVisibility(View.GONE);
  }

  @Override
  public void showPlaylist(PlaylistResponse response) {
    if (response.success) {
      List<VideoItem> videoPlaylistList = response.videoPlaylist;
      adapter = new VideoPlaylistAdapter(this, videoPlaylistList);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      DividerItemDecoration itemDecorator = new DividerItemDecoration(context,
          LinearLayoutManager.VERTICAL);
      Drawable horizontalDivider = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.horizontal_divider_inset_14dp);
      if (horizontalDivider != null) {
        itemDecorator.setDrawable(horizontalDivider);
      }
      recyclerView.addItemDecoration(itemDecorator);
      recyclerView.setAdapter(adapter);
      loadingLayout.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      try {
        String id = (videoId != null) ? videoId : adapter.getVideoId(0);
        loadVideo(id);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // On a failed response only the server's message is shown; the loader stays visible from
      // onRequestStarted.
      this.showMessage(response.msg);
    }
  }

  @Override
  public void onBackPressed() {
    // The first back press only leaves full screen; a later one releases the player and closes the
    // screen.
    if (youTubePlayerView.isFullScreen()) {
      youTubePlayerView.exitFullScreen();
      return;
    }

    youTubePlayerView.release();
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLocale();
    setContentView(R.layout.activity_video_playlist);

    initPresenter();
    initViews();
    initPlayer();

    // Extras are read only on a fresh start. On recreation, onRestoreInstanceState restores the
    // same values and decides whether to reload.
    if (savedInstanceState == null) {
      Bundle extras = getIntent().getExtras();
      if (extras != null) {
        playlistName = (String) extras.getSerializable("playlist");
        categoryId = (int) extras.getSerializable("idCategory");
        title = extras.getString("title");
      }
      if (getSupportActionBar() != null) {
        getSupportActionBar().setTitle(title);
      }
      presenter.loadPlaylist(playlistName, categoryId);
    }

    // Starting in landscape, such as after a rotation, goes straight into full screen.
    if (getResources().getConfiguration().orientation ==
        Configuration.ORIENTATION_LANDSCAPE) {
      youTubePlayerView.enterFullScreen();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaching disposes the pending request, so no result reaches this destroyed activity.
    presenter.detach();
    youTubePlayerView.release();
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    videoId = savedInstanceState.getString("video");
    seconds = savedInstanceState.getFloat("seconds");
    playlistName = savedInstanceState.getString("playlist");
    categoryId = savedInstanceState.getInt("idCategory");
    title = savedInstanceState.getString("title");

    int orientation = getResources().getConfiguration().orientation;
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      if (getSupportActionBar() != null) {
        getSupportActionBar().setTitle(title);
      }
      presenter.loadPlaylist(playlistName, categoryId);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putString("video", videoId);
    outState.putFloat("seconds", seconds);
    outState.putString("playlist", playlistName);
    outState.putInt("idCategory", categoryId);
    outState.putString("title", title);
  }

  @Override
  public boolean onSupportNavigateUp() {
    // The toolbar's up arrow goes through the same full-screen check as back.
    onBackPressed();
    return super.onSupportNavigateUp();
  }
}
