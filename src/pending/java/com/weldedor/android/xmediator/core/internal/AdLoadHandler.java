/*
 * Adapter callback that logs a manual ad load, then passes the load data and continuation straight
 * to the PlacementLoader and returns its result. reportError only checks its message for null.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationCallback;
import unnamed.DispatchingFunction0;

public final class AdLoadHandler implements AdapterCallback {

    public final PlacementLoader loader;
    public final AdMetricsSource adMetricsSource;

    public AdLoadHandler(PlacementLoader placementLoader, AdMetricsSource adMetricsSource) {
        this.loader = placementLoader;
        this.adMetricsSource = adMetricsSource;
    }

    public static final String buildLoadMessage(AdLoadHandler adLoadHandler, AdLoadData adLoadData) {
        // Builds the log text from the metrics source's string form and the placement, as
        // "<source> ad manual load - <placement>".
        return adLoadHandler.adMetricsSource + " ad manual load - " + adLoadData.placement;
    }

    @Override
    public final void reportError(String str) {
        str.getClass();
    }

    @Override
    public final Object load(AdLoadData adLoadData, ContinuationCallback continuationCallback) {
        // The log call is made before the load starts.
        AdProviderLog.logInfo(new DispatchingFunction0(3, this, adLoadData));
        return this.loader.loadPlacement(adLoadData, continuationCallback);
    }
}
