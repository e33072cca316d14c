package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Iterator;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;

/**
 * Decides which requests the global circuit breaker applies to.
 */
public abstract class WaterfallCircuitBreakerFilter {
    public static final Set<String> waterfallPaths = SetsKt.setOf(new String[]{"xmediator/waterfall", "xmediator/waterfall/next"});

    public static final boolean isWaterfallRequest(HttpUrl componentKey) {
        boolean matches;
        // With the waterfall-only toggle off, every request counts.
        if (!XMediatorToggles.INSTANCE.isGlobalCircuitBreakerWaterfallOnlyEnabled()) {
            return true;
        }
        Set<String> set = waterfallPaths;
        if (set.isEmpty()) {
            return false;
        }
        Iterator iterator = set.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                matches = false;
                break;
            }

            // With the toggle on, the request counts if its path matches any entry of
            // waterfallPaths under this check. The loop stops at the first match.
            matches = StringsKt.endsWith(componentKey.encodedPath(), (String) iterator.next(), false);

            if (matches) {
                break;
            }
        }
        return matches;
    }
}
