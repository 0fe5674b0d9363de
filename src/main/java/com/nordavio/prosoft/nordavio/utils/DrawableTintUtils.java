/*
 * Tints selected compound drawables of a TextView with a color resource, resolving it through
 * ContextCompat.
 */
package com.nordavio.prosoft.nordavio.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class DrawableTintUtils {
    /**
     * Each index matches the slot order of getCompoundDrawablesRelative: start, top, end, bottom.
     */
    public enum DrawablePosition {
        START(0),
        TOP(1),
        END(2),
        BOTTOM(3);

        private final int index;

        DrawablePosition(int index) {
            this.index = index;
        }
    }

    public static void tintCompoundDrawables(TextView textView, int color, DrawablePosition... positions) {
        for (DrawablePosition position : positions) {
            // mutate() keeps the tint from spreading to other users of the same drawable state. An
            // empty slot is null and throws here.
            Drawable drawable = textView.getCompoundDrawablesRelative()[position.index].mutate();
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable,
                    androidx.core.content.ContextCompat.getColor(textView.getContext(), color));
        }
    }
}
