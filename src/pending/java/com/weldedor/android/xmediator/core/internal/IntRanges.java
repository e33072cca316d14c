/*
 * Forwards to IntRangeSupport.clampSize, moving the boolean from the first argument to the last.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.IntRangeSupport;

public abstract class IntRanges {
    public static int clampSize(final boolean b, final int n, final int n2) {
        return IntRangeSupport.clampSize(n, n2, b);
    }
}
