/*
 * Rounds a double to two decimal places; for example 1.236 becomes 123.6, rounds to 124, and gives
 * 1.24.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.math.MathKt;

public abstract class RoundingUtils {
    public static final double roundToCents(double value) {
        return ((double) MathKt.roundToLong(value * (double) 100)) / ((double) 100);
    }
}
