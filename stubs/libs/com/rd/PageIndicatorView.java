// Stand-in for com.romandanylyk:pageindicatorview (the page dots under a ViewPager), which is not served to
// this build: a plain view that keeps the number of pages it was given. Only what the app calls.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private int count;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        // Stores the count but draws no dots, unlike the real indicator.
        invalidate();
    }
}
