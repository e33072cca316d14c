/*
 * Keeps one process-wide, replaceable map of shared extras that starts out as an empty map.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class SharedExtrasHolder {
    public static Map sharedExtras = MapsKt.emptyMap();
}
