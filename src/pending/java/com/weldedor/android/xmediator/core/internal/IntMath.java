/*
 * Forwards mixHash to ErrorLogger.combine, reordering the arguments to b, a, c.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ErrorLogger;

public abstract class IntMath {
    public static int mixHash(final long a, final int b, final int c) {
        return ErrorLogger.combine(b, a, c);
    }
}
