/*
 * Exposes the shared o82.b map through a static, non-final field set once at class load.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import unnamed.o82;

public final class EmptyMapHolder {

    public static Map emptyMap;

    static {
        o82 emptyMap2 = o82.b;
        emptyMap2.getClass();
        emptyMap = emptyMap2;
    }
}
