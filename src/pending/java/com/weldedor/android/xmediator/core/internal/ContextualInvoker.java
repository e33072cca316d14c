/*
 * Starts a detector by passing the settings' network, the application and the activity reference
 * to SdkInitializer.initialize. It casts the continuation to Continuation3 and returns whatever
 * initialize returns.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.lang.ref.WeakReference;

import unnamed.Continuation2;
import unnamed.Continuation3;

public final class ContextualInvoker implements DetectorStarter {
    @Override
    public final Object startDetector(SdkInitializer sdkInitializer, SdkSettings sdkSettings, Application application, WeakReference weakReference, Continuation2 continuation) {
        return sdkInitializer.initialize(sdkSettings.network, application, weakReference, (Continuation3) continuation);
    }
}
