/*
 * Adapts a PlacementLoader to TrackingSink. load logs a line built from adFormat and the request
 * id, then returns the loader's result unchanged. onMessage only checks that logMessage is
 * non-null and otherwise ignores it.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;

public final class ManualLoadAdapter implements TrackingSink {
    public final PlacementLoader loader;
    public final AdFormat adFormat;

    public ManualLoadAdapter(PlacementLoader loader, AdFormat adFormat) {
        this.loader = loader;
        this.adFormat = adFormat;
    }

    public static final String manualLoadMessage(ManualLoadAdapter adapter, AdLoadData request) {
        return adapter.adFormat + " ad manual load - " + request.getPlacement();
    }

    @Override
    public final Object load(AdLoadData request, l91 continuation) {
        LoadLog.log(() -> manualLoadMessage(this, request));
        return this.loader.load(request, continuation);
    }

    @Override
    public final void onMessage(String logMessage) {
        logMessage.getClass();
    }
}
