package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

public abstract class MapUtils {

    /**
     * One step of a generated hashCode, (map.hashCode() + hash) * multiplier, wrapping on
     * overflow (an R8 outline, the one MiscHelpers3.mapHash holds).
     */
    public static int hashCombine(Map map, int hash, int multiplier) {
        return (map.hashCode() + hash) * multiplier;
    }
}
