/*
 * A ConnectivityGate that always reports a connection. isConnected and awaitConnected return true
 * at once, and awaitConnected never waits on its timeout. connectivityFlow hands out one shared
 * state that starts as TRUE.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import unnamed.l91;
import unnamed.sv4;
import unnamed.yq6;

public final class DefaultConnectivityGate implements ConnectivityGate {

    public static final DefaultConnectivityGate INSTANCE = new DefaultConnectivityGate();

    public static final sv4 connectivityState = yq6.a(Boolean.TRUE);

    @Override
    public final void initialize(Application application) {
        // Only checks the application for null; nothing is kept.
        application.getClass();
    }

    @Override
    public final sv4 connectivityFlow() {
        return connectivityState;
    }

    @Override
    public final boolean isConnected() {
        return true;
    }

    @Override
    public final Object awaitConnected(kotlin.time.b timeout, l91 continuation) {
        return Boolean.TRUE;
    }
}
