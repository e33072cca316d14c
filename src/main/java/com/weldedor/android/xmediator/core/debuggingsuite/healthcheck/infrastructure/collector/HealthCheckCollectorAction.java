package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.drabenex.xmediator.core.api.entities.CustomProperties;

import com.weldedor.android.xmediator.core.internal.UserPropertiesManager;

import java.util.Set;

import kotlin.jvm.functions.Function1;

// Shared lambda class: kind selects which call is made with the captured values.
public final class HealthCheckCollectorAction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public HealthCheckCollectorAction(int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            default :
                // Every kind lands here. First must be a String, second a Set, and the argument the
                // CustomProperties builder.
                return UserPropertiesManager.addStringSetTo((String) first, (Set) second, (CustomProperties.Builder) obj);
        }
    }
}
