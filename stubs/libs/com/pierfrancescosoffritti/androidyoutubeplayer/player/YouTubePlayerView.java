// Stand-in for the android-youtube-player 8.x API (com.pierfrancescosoffritti.androidyoutubeplayer), which is
// not served to this build in the form the app calls. No web player: only what the app calls.
// The view stays a real view; "playing" a video writes its id into the view's content description.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private boolean fullScreen;
    private boolean released;

    /**
     * Showing or hiding these buttons changes nothing here, unlike the real controller.
     */
    private final PlayerUIController uiController = new PlayerUIController() {
        @Override
        public void showYouTubeButton(boolean show) {
        }

        @Override
        public void showMenuButton(boolean show) {
        }
    };

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(String videoId, float startSeconds) {
            if (released) return;
            // Nothing plays: the id goes into the content description and PLAYING is reported at
            // once, with no later state.
            setContentDescription(videoId);
            for (YouTubePlayerListener l : new ArrayList<>(listeners))
                l.onStateChange(PlayerConstants.PlayerState.PLAYING);
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return !listeners.contains(listener) && listeners.add(listener);
        }
    };

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player is handed over, then reported ready, on the next turn of the main loop. */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        // handleNetworkEvents is ignored; the real view registers a network receiver when it is
        // true.
        post(() -> {
            initListener.onInitSuccess(player);
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) l.onReady();
        });
    }

    public PlayerUIController getPlayerUIController() {
        return uiController;
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (fullScreen) return;
        // Only the flag flips; the real view also resizes itself to fill its parent.
        fullScreen = true;
        for (YouTubePlayerFullScreenListener l : fullScreenListeners) l.onYouTubePlayerEnterFullScreen();
    }

    public void exitFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        for (YouTubePlayerFullScreenListener l : fullScreenListeners) l.onYouTubePlayerExitFullScreen();
    }

    public void release() {
        released = true;
        listeners.clear();
    }
}
