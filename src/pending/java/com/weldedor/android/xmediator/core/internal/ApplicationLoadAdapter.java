/*
 * Starts the detector by passing the detector settings from SdkSettings, the application and the
 * weak reference to SdkInitializer.runDetector and returning its result unchanged; the
 * continuation must be an n91.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.lang.ref.WeakReference;

import unnamed.l91;
import unnamed.n91;

public final class ApplicationLoadAdapter implements DetectorStarter {
    @Override
    public final Object startDetector(SdkInitializer sdkInitializer, SdkSettings sdkSettings, Application application, WeakReference weakReference, l91 continuation) {
        return sdkInitializer.runDetector(sdkSettings.detectorSettings, application, weakReference, (n91) continuation);
    }
}
