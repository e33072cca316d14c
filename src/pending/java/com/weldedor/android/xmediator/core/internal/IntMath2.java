/*
 * Static clamp that hands value, min and max, in that order, to n1.b and returns its result.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n1;

public abstract class IntMath2 {

    public static int clamp(int value, int min, int max) {
        return n1.b(value, min, max);
    }
}
