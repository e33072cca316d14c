/*
 * Starts an ad load by passing the configuration's params, the application and the activity
 * reference to request.load, and returns whatever load returns.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.lang.ref.WeakReference;

public final class AdRequestInvoker implements AdStarter {

    @Override
    public final Object start(MapSource request, WaterfallAdapterConfiguration config, Application application, WeakReference activity, unnamed.ContinuationCallback continuation) {
        // The continuation must really be a ContinuationImpl; any other ContinuationCallback fails
        // here with ClassCastException.
        return request.load(config.params, application, activity, (unnamed.ContinuationImpl) continuation);
    }
}
