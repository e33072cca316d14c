/*
 * Decides whether a NetworkRequest passes the global circuit breaker's waterfall-only filter.
 * While that toggle is off every request returns true. While it is on, only a request whose path
 * passes kotlin.text.b.j, with false as the last argument, against "xmediator/waterfall" or
 * "xmediator/waterfall/next" returns true.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import unnamed.NetworkRequest;
import unnamed.fv;

public abstract class WaterfallRouteFilter {
    public static final Set waterfallPaths = fv.E(new String[]{"xmediator/waterfall", "xmediator/waterfall/next"});

    public static final boolean isWaterfallRequest(NetworkRequest request) {
        request.getClass();
        if (XMediatorToggles.INSTANCE.isGlobalCircuitBreakerWaterfallOnlyEnabled$com_weldedor_android_xmediator_core()) {
            Set paths = waterfallPaths;
            if (!(paths instanceof Collection) || !paths.isEmpty()) {
                Iterator it = paths.iterator();
                // Returns true at the first path that j accepts with request.path() and returns
                // false once both paths are tried without a match.
                do {
                    if (!it.hasNext()) return false;
                } while (!kotlin.text.b.j(request.path(), (String) it.next(), false));
                return true;
            }
            return false;
        }
        return true;
    }
}
