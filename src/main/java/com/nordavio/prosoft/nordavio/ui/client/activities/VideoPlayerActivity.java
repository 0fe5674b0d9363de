/*
 * Plays one YouTube video whose id comes from the Intent. The player view follows the activity
 * lifecycle and loads the id once the player is ready. On entering full screen it hides the
 * toolbar, locks landscape and hides the system UI, and undoes all three on exit. Back first
 * leaves full screen, and only then releases the player and closes.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.utils.ImmersiveUiToggler;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;

/**
 * Plays one YouTube video, the extra "video_id", as soon as the player is ready.
 */
public class VideoPlayerActivity extends BaseActivity {

    Toolbar toolbar;
    YouTubePlayerView playerView;

    String videoId;

    private ImmersiveUiToggler fullScreenHelper = new ImmersiveUiToggler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        videoId = getIntent().getStringExtra("video_id");

        playerView = findViewById(R.id.youTubePlayerView);
        playerView.getPlayerUIController().showYouTubeButton(false);
        playerView.getPlayerUIController().showMenuButton(false);
        // Registering the player view as a lifecycle observer lets it react to this activity's
        // lifecycle events without explicit calls here.
        getLifecycle().addObserver(playerView);

        // The true argument asks the player to handle network state changes itself.
        playerView.initialize(youTubePlayer -> youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady() {
                // A missing video_id extra leaves the ready player empty instead of loading null;
                // a present id plays from second 0.
                if (videoId != null) {
                    youTubePlayer.loadVideo(videoId, 0);
                }
            }
        }), true);

        playerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                toolbar.setVisibility(View.GONE);
                // Full screen locks landscape, and exit locks portrait, so after full screen the
                // screen stays portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullScreenHelper.hideUi();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                toolbar.setVisibility(View.VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullScreenHelper.showUi();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only exits full screen, and the exit listener then restores the
        // toolbar and the system UI.
        if (playerView.isFullScreen())
            playerView.exitFullScreen();
        else {
            // The player is released before super.onBackPressed finishes the activity.
            playerView.release();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed, so the same full-screen rule applies.
        onBackPressed();
        return true;
    }
}
