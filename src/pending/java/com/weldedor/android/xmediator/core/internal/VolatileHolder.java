/*
 * Keeps one CachedConfig in memory behind the suspend data-source interface, and neither method
 * ever suspends.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.l91;

public final class VolatileHolder implements SuspendDataSource {
    /**
     * Volatile so a value written on one thread is seen by load on another; null until loadWith is
     * first called.
     */
    public volatile CachedConfig value;

    @Override
    public Object load(l91 continuation) {
        return this.value;
    }

    @Override
    public Object loadWith(CachedConfig cachedConfig, l91 continuation) {
        this.value = cachedConfig;
        return Unit.INSTANCE;
    }
}
