/*
 * Adapts an untyped five-argument call to DefaultHealthCheckBadgeNotifier.showButtonIn by casting
 * the arguments in order to Activity, Integer, Boolean, Integer and Function0, and returns its
 * result.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.badge;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import unnamed.Invoker5;

public final class HealthCheckBadgeNotifierAdapter implements Invoker5 {
    public HealthCheckBadgeNotifierAdapter() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // The second and third arguments are unboxed, so a null there throws, while the fourth
        // stays boxed.
        return DefaultHealthCheckBadgeNotifier.showButtonIn((Activity) obj, ((Integer) obj2).intValue(), ((Boolean) obj3).booleanValue(), (Integer) obj4, (Function0) obj5);
    }
}
