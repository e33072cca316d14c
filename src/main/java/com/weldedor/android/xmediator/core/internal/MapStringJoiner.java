package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

public abstract class MapStringJoiner {
    /**
     * Appends the map's text and the character to the builder and returns all its text.
     */
    public static String joinTo(StringBuilder $this$joinTo, Map map, char separator) {
        return $this$joinTo.append(map).append(separator).toString();
    }
}
