package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.Set;

import kotlin.Unit;

import unnamed.ib0;

/**
 * No-op store. Every query returns zero in the boxed type callers expect (Double, Long or
 * Integer), whatever the set holds, and every write does nothing.
 */
public final class ZeroValueDefaults implements SegmentationStore {

    @Override
    public final Object handleCrash(Set set, ib0 continuation) {
        return Double.valueOf(0.0d);
    }

    @Override
    public final Object handleUserStop(Set set, ib0 continuation) {
        return Double.valueOf(0.0d);
    }

    @Override
    public final Object handlePermission(Set set, ib0 continuation) {
        // Must stay a Long, because a plain 0 would box to Integer.
        return 0L;
    }

    @Override
    public final Object handleCategory(Set set, ib0 continuation) {
        return 0;
    }

    @Override
    public final Object handleAll(Set set, ib0 continuation) {
        return Double.valueOf(0.0d);
    }

    @Override
    public final Object store(String key, long ad_unit, DelayCoroutine device_id) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object onStateUpdated(ImpressionRecord record, ib0 continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object track(String key, String value, AdType rootZip, float file, String path, LoadAdAction ad) {
        return Unit.INSTANCE;
    }
}
