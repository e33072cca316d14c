/*
 * Rounds a price to two decimal places: it scales by 100, applies roundToLong and divides back, so
 * 2.346 gives 2.35.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.math.MathKt;

public abstract class PriceRounder {
    public static final double round(double price) {
        return ((double) MathKt.roundToLong(price * (double) 100)) / (double) 100;
    }
}
