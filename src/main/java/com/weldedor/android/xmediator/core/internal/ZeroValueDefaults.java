/*
 * Serves every segmentation query with zero and accepts every write as a no-op. Each method
 * returns its value at once, ignores its arguments and the continuation, and stores nothing, so
 * later reads still see zero.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ZeroValueDefaults implements SegmentationStore {

    @Override
    public final Object getSumEcpm(Set set, Continuation continuation) {
        return Double.valueOf(0.0d);
    }

    @Override
    public final Object getAdViewingTime(Set set, Continuation continuation) {
        return Double.valueOf(0.0d);
    }

    @Override
    public final Object getTotalAdViewingTime(Set set, Continuation continuation) {
        // The boxed types differ: a Long here, an Integer for the impression count and Doubles for
        // the other metrics, so each caller must cast to the matching type.
        return 0L;
    }

    @Override
    public final Object getImpressionsCount(Set set, Continuation continuation) {
        return 0;
    }

    @Override
    public final Object getAverageEcpm(Set set, Continuation continuation) {
        return Double.valueOf(0.0d);
    }

    @Override
    public final Object updateTimestamp(String key, long ad_unit, Continuation device_id) {
        return Unit.INSTANCE;
    }

    /**
     * Records passed here are dropped, so no write ever changes a later query.
     */
    @Override
    public final Object applyRecord(ImpressionRecord record, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object recordImpression(String key, String value, AdType rootZip, float file, String path, Continuation ad) {
        return Unit.INSTANCE;
    }
}
