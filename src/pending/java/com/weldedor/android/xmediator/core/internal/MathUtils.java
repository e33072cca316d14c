/*
 * Exposes clamp, which passes value, min and max straight to ab.a.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ab;

public abstract class MathUtils {

    public static int clamp(float value, int min, int max) {
        return ab.a(value, min, max);
    }
}
