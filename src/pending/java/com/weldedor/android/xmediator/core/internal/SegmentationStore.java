/*
 * Extends KeyedSuspendActions with three operations: processing an ImpressionRecord, tracking an
 * ad event by id, name, type, value and extra, and storing a timestamp under a key.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import unnamed.ContinuationCallback;

public interface SegmentationStore extends KeyedSuspendActions {
   Object process(ImpressionRecord record, ContinuationCallback continuation);

   Object track(String id, String name, AdType adType, float value, String extra, LoadAdAction action);

   Object store(String key, long timestamp, DelayCoroutine continuation);
}
