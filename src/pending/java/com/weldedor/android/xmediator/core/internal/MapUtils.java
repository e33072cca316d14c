package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import unnamed.MiscHelpers3;

public abstract class MapUtils {

    /**
     * Forwards map, key and default unchanged to MiscHelpers3.hashWithSeed and returns its result.
     */
    public static int getIntOrDefault(Map map, int key, int defaultValue) {
        return MiscHelpers3.hashWithSeed(map, key, defaultValue);
    }
}
