/*
 * Delegates the integer-keyed lookup, with its default value, entirely to ad.c.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import unnamed.ad;

public abstract class MapIntHelper {
    public static int lookupIntOr(Map map, int key, int defaultValue) {
        return ad.c(map, key, defaultValue);
    }
}
