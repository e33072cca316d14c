/*
 * Delegates adapter start-up to the map source, handing over only the configuration's params.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.lang.ref.WeakReference;

import unnamed.ContinuationCallback;

public final class DefaultAdStarter implements AdStarter {
    @Override
    public final Object start(MapSource mapSource, WaterfallAdapterConfiguration waterfallAdapterConfiguration, Application application,  WeakReference weakReference, ContinuationCallback continuation) {
        // The continuation must be a kb0 instance, or the cast throws ClassCastException.
        return mapSource.startAdapters(waterfallAdapterConfiguration.params, application, weakReference, (unnamed.kb0) continuation);
    }
}
