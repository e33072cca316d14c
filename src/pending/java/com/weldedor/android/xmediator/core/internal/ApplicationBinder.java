/*
 * Starts a map source by handing it the configuration's params, the application and the weak
 * reference, returning initialize's result unchanged.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.lang.ref.WeakReference;

import unnamed.ContinuationCallback;
import unnamed.ContinuationImpl;

public final class ApplicationBinder implements AdStarter {
    @Override
    public Object start(MapSource mapSource, WaterfallAdapterConfiguration waterfallAdapterConfiguration, Application application, WeakReference weakReference, ContinuationCallback continuationCallback) {
        // The callback must be a ContinuationImpl, or the cast throws ClassCastException.
        return mapSource.initialize(waterfallAdapterConfiguration.params, application, weakReference, (ContinuationImpl) continuationCallback);
    }
}
