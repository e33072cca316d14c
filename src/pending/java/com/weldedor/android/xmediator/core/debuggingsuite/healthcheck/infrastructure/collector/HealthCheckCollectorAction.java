/*
 * Holds two captured values and, when invoked with one argument, passes all three to a static call
 * chosen by kind: kind 0 builds a user-properties-changed event from an SdkInterface, a
 * UserProperties and a Long argument, and any other kind applies a String and a Set to the
 * CustomProperties.Builder argument through UserPropertiesStore.applyCustomStringSet.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;
import com.weldedor.android.xmediator.core.internal.UserPropertiesStore;

import java.util.Set;

import kotlin.jvm.functions.Function1;

// Shared lambda class: kind selects which call is made with the captured values.
public final class HealthCheckCollectorAction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind comes first here, then the two captures, unlike the listener classes that take the
     * target first.
     */
    public HealthCheckCollectorAction(int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The casts are checked only when invoke runs, so a kind that does not match its captures
        // fails then, not at construction.
        switch (kind) {
            case 0 :
                return DefaultHealthCheckCollector.createUserPropertiesChangedEvent((SdkInterface) first, (UserProperties) second,
                        ((Long) obj).longValue());
            default :
                return UserPropertiesStore.applyCustomStringSet((String) first, (Set) second, (CustomProperties.Builder) obj);
        }
    }
}
