package com.nordavio.prosoft.nordavio.utils;

import android.content.Context;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class StyledDialog extends BlurTransformation {
    /**
     * Fixes both the alert type and the animation style. Use the three-argument constructor to
     * choose them.
     */
    public StyledDialog(Context context) {
        super(context, 3, 1);
    }

    public StyledDialog(Context context, int alertType, int animationStyle) {
        super(context, alertType, animationStyle);
    }
}
