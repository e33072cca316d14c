package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import unnamed.StringComposeUtil;

public abstract class MapStringJoiner {
    /**
     * Only forwards to StringComposeUtil.joinEntries, which decides how empty maps are handled.
     */
    public static String joinTo(StringBuilder $this$joinTo, Map map, char separator) {
        return StringComposeUtil.joinEntries($this$joinTo, map, separator);
    }
}
