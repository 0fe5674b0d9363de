/*
 * Plays a YouTube video in a full-width player, with the toolbar title and video id taken from the
 * "title" and "url" intent extras. onCreate applies the saved language first, then inflates the
 * layout, wires the toolbar and player view, and registers the player callbacks. The player object
 * arrives asynchronously, so youTubePlayer stays null until initialize calls back, and loadVideo
 * does nothing before then. A full-screen listener switches between a portrait layout with toolbar
 * and a landscape layout with hidden system UI. Back and Up first leave full screen and only then
 * release the player and close.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.utils.ImmersiveUiToggler;

import java.util.Locale;

public class LiveClassroomActivity extends AppCompatActivity {

    Toolbar toolbar;
    YouTubePlayerView playerView;
    YouTubePlayer youTubePlayer;

    String videoUrl;

    /**
     * Built with this activity at field initialisation. The full-screen listener uses it to hide
     * and restore the system UI.
     */
    private ImmersiveUiToggler fullScreenHelper = new ImmersiveUiToggler(this);

    private void setupViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Extras are optional. Without them the title is left unchanged and videoUrl stays null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(b.getString("title"));
            }
            videoUrl = b.getString("url");
        }

        playerView = findViewById(R.id.youTubePlayerView);
        playerView.getPlayerUIController().showYouTubeButton(false);
        playerView.getPlayerUIController().showMenuButton(false);

        // The player view is registered as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(playerView);
    }

    private void setupPlayer() {

        // The callback runs once the player is ready. Until then youTubePlayer is null, which is
        // why loadVideo checks it. The listener receives this activity.
        playerView.initialize(youTubePlayer -> {
            this.youTubePlayer = youTubePlayer;
            youTubePlayer.addListener(new LiveClassroomPlayerListener(LiveClassroomActivity.this));
        }, true);

        playerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                toolbar.setVisibility(View.GONE);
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


    /**
     * Has no effect until the player callback has stored youTubePlayer. Playback starts at second
     * 0.
     */
    final void loadVideo(String url) {
        if (youTubePlayer != null) {
            youTubePlayer.loadVideo(url, 0);
        }
    }

    private void applyLanguage() {

        // Reads the language code from the "language_settings" preferences, defaulting to "en".
        SharedPreferences prefs = getSharedPreferences("language_settings", Context.MODE_PRIVATE);
        String language = prefs.getString("language", "en");

        Locale locale = new Locale(language);
        final Resources resources = getResources();
        final Configuration configuration = resources.getConfiguration();
        Locale.setDefault(locale);
        configuration.setLocale(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            createConfigurationContext(configuration);
        }

        // Updates the activity's own Resources. This must happen before setContentView so that the
        // inflated layout uses the chosen locale.
        getResources().updateConfiguration(configuration,
                resources.getDisplayMetrics());
    }

    private void onLayoutReady() {

    }

    @Override
    public void onBackPressed() {
        // If the player is full screen, back only exits full screen. Otherwise the player is
        // released before the activity finishes.
        if (playerView.isFullScreen())
            playerView.exitFullScreen();
        else {
            playerView.release();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyLanguage();

        setContentView(R.layout.activity_live_classroom);

        onLayoutReady();

        setupViews();

        setupPlayer();

        // When the activity starts already in landscape, for example after rotation, it goes
        // straight to full screen. The listener then keeps landscape locked.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            playerView.enterFullScreen();
        }

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed through onBackPressed, so it also exits full screen first or releases the
        // player.
        onBackPressed();
        return super.onSupportNavigateUp();
    }



}
