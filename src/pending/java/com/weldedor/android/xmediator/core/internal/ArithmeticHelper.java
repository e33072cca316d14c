/*
 * Static forwarder that passes combineBits arguments unchanged to Logger2.combineBits.
 */
package com.weldedor.android.xmediator.core.internal;

public abstract class ArithmeticHelper {
    public static int combineBits(long v, int i, int i1) {
        return unnamed.Logger2.combineBits(v, i, i1);
    }
}
