package com.nordavio.prosoft.nordavio.decorations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades pages in and out instead of sliding them.
 */
public class FadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // This cancels the pager's own horizontal slide, so the page stays in place and only its
        // alpha changes.
        view.setTranslationX(view.getWidth() * -position);

        if (position <= -1.0F || position >= 1.0F) {
            view.setAlpha(0.0F);
        } else if (position == 0.0F) {
            view.setAlpha(1.0F);
        } else {
            // position is between -1.0F & 0.0F OR 0.0F & 1.0F
            view.setAlpha(1.0F - Math.abs(position));
        }
    }
}
