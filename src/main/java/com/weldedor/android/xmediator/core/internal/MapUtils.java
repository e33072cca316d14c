package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

public abstract class MapUtils {

    /**
     * With map, key and default: one step of a generated hashCode, (map.hashCode() + key) * defaultValue, wrapping on overflow.
     */
    public static int getIntOrDefault(Map map, int key, int defaultValue) {
        return (map.hashCode() + key) * defaultValue;
    }
}
