package com.nordavio.prosoft.nordavio.utils;

import android.app.Activity;
import android.view.View;

/**
 * Switches the system bars on the decor view together with the given views. hideUi and showUi undo
 * each other.
 */
public class ImmersiveUiToggler {
    private Activity activity;
    private View [] views;

    public ImmersiveUiToggler(Activity activity, View... views) {
        this.activity = activity;
        this.views = views;
    }

    // Hides the status and navigation bars in sticky immersive mode,
    // with the content laid out behind the bars.
    private void hideSystemUi(View view) {
            view.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // Hide navigation bar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    // Hide status bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    // Shows the system bars by removing all the flags except the stable layout one.
    private void showSystemUi(View view) {
            view.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void hideUi () {
        hideSystemUi(activity.getWindow().getDecorView());
        for (View view : views) {
            // GONE also releases the views' layout space while the bars are hidden.
            view.setVisibility(View.GONE);
            view.invalidate();
        }
    }
    public void showUi() {
        showSystemUi(activity.getWindow().getDecorView());
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        }
    }
}
