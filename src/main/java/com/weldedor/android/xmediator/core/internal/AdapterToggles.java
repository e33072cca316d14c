/*
 * Turns the global toggle list into entries of a name-to-Boolean map, taking only toggle names
 * that begin with "adapter_".
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.ArrayList;
import java.util.Map;

import kotlin.text.StringsKt;

public abstract class AdapterToggles {
    // Marks every "adapter_" toggle as enabled in the given map.
    public static final void putAdapterToggles(Map adaptersEnabled) {
        Iterable all = XMediatorToggles.INSTANCE.getAll();
        ArrayList destination = new ArrayList();
        for (Object o : all) {
            // The match is case-sensitive, so "Adapter_x" is skipped. Each element must be a
            // String or the cast fails.
            if (StringsKt.startsWith((String) o, "adapter_", false)) destination.add(o);
        }
        for (Object key : destination) {
            // Keys already in the map are overwritten with TRUE. Entries whose names lack the
            // prefix are left as they were.
            adaptersEnabled.put(key, Boolean.TRUE);
        }
    }
}
