/*
 * Mixes a double into a running int hash as (Double.hashCode(value) + hash) * multiplier, wrapping
 * on overflow.
 */
package com.weldedor.android.xmediator.core.internal;

public abstract class HashUtils {
    public static int hashCombine(double value, int hash, int multiplier) {
        return (Double.hashCode(value) + hash) * multiplier;
    }
}
