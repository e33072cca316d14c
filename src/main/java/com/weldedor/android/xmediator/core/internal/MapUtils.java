package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

public abstract class MapUtils {

    /**
     * Does what MiscHelpers3.hashWithSeed (the R8 outline unnamed.MiscHelpers3.mapHash holds) does with map, key
     * and default: one step of a generated hashCode, (map.hashCode() + key) * defaultValue, wrapping on overflow.
     */
    public static int getIntOrDefault(Map map, int key, int defaultValue) {
        return (map.hashCode() + key) * defaultValue;
    }
}
