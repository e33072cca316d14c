/*
 * Exposes Kotlin's shared empty map through a static, non-final field set once at class load.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMapHolder {

    public static Map emptyMap;

    static {
        Map emptyMap2 = MapsKt.emptyMap();
        emptyMap2.getClass();
        emptyMap = emptyMap2;
    }
}
