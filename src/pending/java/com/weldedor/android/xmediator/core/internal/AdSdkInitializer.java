/*
 * Contract for starting the ad SDK with an Application, checking whether it is initialized,
 * exposing its state flow, and waiting for initialization with a timeout through a continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.ContinuationCallback;

public interface AdSdkInitializer {
    Object waitForInit(kotlin.time.b timeout, ContinuationCallback continuationCallback);

    void init(Application application);

    boolean isInitialized();

    MutableStateFlow getStateFlow();
}
