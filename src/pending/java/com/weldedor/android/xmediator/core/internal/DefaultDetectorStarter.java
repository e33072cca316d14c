/*
 * Default start step that runs SdkInitializer.initializeNetworks with the settings' network
 * settings, the application and the weak activity reference.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.lang.ref.WeakReference;

import unnamed.Continuation2;
import unnamed.Continuation3;

public final class DefaultDetectorStarter implements DetectorStarter {

    @Override
    public final Object startDetector(SdkInitializer sdkInitializer, SdkSettings settings, Application application, WeakReference activityRef, Continuation2 continuation) {
        // The continuation is cast to Continuation3, so any other Continuation2 fails with
        // ClassCastException.
        return sdkInitializer.initializeNetworks(
                settings.networkSettings,
                application,
                activityRef,
                (Continuation3) continuation
        );
    }
}
