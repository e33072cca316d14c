/*
 * Decides whether a request URL passes the global circuit breaker's waterfall-only filter.
 * While that toggle is off every request returns true. While it is on, only a request whose path
 * ends with "xmediator/waterfall" or "xmediator/waterfall/next" (case-sensitive) returns true.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;

public abstract class WaterfallRouteFilter {
    public static final Set waterfallPaths = SetsKt.setOf(new String[]{"xmediator/waterfall", "xmediator/waterfall/next"});

    public static final boolean isWaterfallRequest(HttpUrl request) {
        request.getClass();
        if (XMediatorToggles.INSTANCE.isGlobalCircuitBreakerWaterfallOnlyEnabled()) {
            Set paths = waterfallPaths;
            if (!(paths instanceof Collection) || !paths.isEmpty()) {
                Iterator it = paths.iterator();
                // Returns true at the first path that j accepts with request.path() and returns
                // false once both paths are tried without a match.
                do {
                    if (!it.hasNext()) return false;
                } while (!StringsKt.endsWith(request.encodedPath(), (String) it.next(), false));
                return true;
            }
            return false;
        }
        return true;
    }
}
