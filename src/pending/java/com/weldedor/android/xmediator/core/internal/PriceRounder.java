package com.weldedor.android.xmediator.core.internal;

import unnamed.ColorSpaceUtils;

public abstract class PriceRounder {
    /**
     * Keeps two decimal places by scaling to hundredths and back, for example 1.2345 becomes 1.23.
     */
    public static final double round(double price) {
        return ((double) ColorSpaceUtils.round(price * (double) 100)) / (double) 100;
    }
}
