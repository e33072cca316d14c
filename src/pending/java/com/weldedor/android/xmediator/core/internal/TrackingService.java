/*
 * Suspending remote operations: fetching an ad for an AdRequest, fetching configuration for a
 * string, and reporting an event together with its payload.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation;

public interface TrackingService {
    Object fetchAd(AdRequest adRequest, Continuation continuation);

    Object fetchConfig(String str, Continuation continuation);

    Object reportEvent(EventRequest eventRequest, EventPayload eventPayload);
}
