/*
 * Lets callers start the adapters for a waterfall configuration without depending on how starting
 * is done.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.lang.ref.WeakReference;

import unnamed.ContinuationCallback;

public interface AdStarter {
    Object start(MapSource mapSource, WaterfallAdapterConfiguration waterfallAdapterConfiguration, Application application, WeakReference weakReference, ContinuationCallback continuation);
}
