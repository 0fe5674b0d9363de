// Stand-in for com.github.chrisbanes:PhotoView (its zoomable ImageView), which is not served to this build:
// a plain ImageView, without pinch-zoom. Only what the app calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No pinch-zoom or panning here, unlike the real PhotoView.
 */
public class PhotoView extends androidx.appcompat.widget.AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
