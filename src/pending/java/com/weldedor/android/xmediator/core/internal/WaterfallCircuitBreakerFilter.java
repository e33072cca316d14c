/*
 * Returns true for every request while the XMediatorToggles waterfall-only flag is off; with it
 * on, returns true only when kotlin.text.b.j returns true for the request path and one of the
 * entries in waterfallPaths.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Iterator;
import java.util.Set;

import unnamed.ComponentKey;
import unnamed.SetBuilders;

public abstract class WaterfallCircuitBreakerFilter {
    public static final Set<String> waterfallPaths = SetBuilders.setOf(new String[]{"xmediator/waterfall", "xmediator/waterfall/next"});

    public static final boolean isWaterfallRequest(ComponentKey componentKey) {
        boolean matches;
        if (!XMediatorToggles.INSTANCE.isGlobalCircuitBreakerWaterfallOnlyEnabled$com_weldedor_android_xmediator_core()) {
            return true;
        }
        Set<String> set = waterfallPaths;
        if (set.isEmpty()) {
            // With the flag on, an empty set yields false.
            return false;
        }
        Iterator iterator = set.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                matches = false;
                break;
            }

            // Entries are tried in set order with false as the third argument, and the loop stops
            // at the first true.
            matches = kotlin.text.b.j(componentKey.path(), (String) iterator.next(), false);

            if (matches) {
                break;
            }
        }
        return matches;
    }
}
