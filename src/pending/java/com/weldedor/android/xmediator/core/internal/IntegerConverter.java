/*
 * Function that unboxes its Integer argument and maps it through
 * SessionTrackerFactory.hoursAgoMillis; a non-Integer argument throws ClassCastException.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function1;

public final class IntegerConverter implements Function1 {
    @Override
    public final Object invoke(final Object object) {
        return SessionTrackerFactory.hoursAgoMillis(((Integer) object).intValue());
    }
}
