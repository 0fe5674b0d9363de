package com.nordavio.prosoft.nordavio.utils;

import android.content.Context;

import jp.wasabeef.picasso.transformations.BlurTransformation;

/**
 * A Picasso transformation that blurs the loaded image.
 */
public class StyledDialog extends BlurTransformation {
    /**
     * Fixes both the blur radius (3) and the sampling (1). Use the three-argument constructor to
     * choose them.
     */
    public StyledDialog(Context context) {
        super(context, 3, 1);
    }

    public StyledDialog(Context context, int radius, int sampling) {
        super(context, radius, sampling);
    }
}
