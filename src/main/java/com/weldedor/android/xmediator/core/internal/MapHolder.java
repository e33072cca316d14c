package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

public final class MapHolder {
    public static Map values;
    static {
        // Starts as Kotlin's empty map until the first configurations are set.
        MapHolder.values = kotlin.collections.MapsKt.emptyMap();
    }
}
