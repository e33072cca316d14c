/*
 * Holds two captured values and a kind, and on invoke hands them with the argument to one static
 * call: kind 0 replays an adapter-already-initialized event for an SdkInterface and a String onto
 * the HealthCheckCollector argument, and any other kind forwards to g0.b.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.chartboost.sdk.impl.g0;
import com.chartboost.sdk.impl.p1;
import com.chartboost.sdk.impl.pb;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;

import kotlin.jvm.functions.Function1;

// Shared lambda class: kind selects which call is made with the captured values.
public final class PendingHealthCheckPairAction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Nothing ties kind to the captured types, so a mismatch shows up as a ClassCastException only
     * when invoke runs.
     */
    public PendingHealthCheckPairAction(int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0 :
                return PendingHealthCheckCollector.replayAdapterAlreadyInitialized((SdkInterface) first, (String) second, (HealthCheckCollector) obj);
            default :
                return g0.b((p1) first, (g0) second, (pb) obj);
        }
    }
}
