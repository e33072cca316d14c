package com.weldedor.android.xmediator.core.internal;

/**
 * Each method follows the suspend convention: the continuation comes last, and the return value is
 * either the result or the suspension marker.
 */
public interface StorageDao {
    Object queryByIdAndTime(int id, long time, unnamed.ContinuationCallback continuationCallback);

    Object queryByTimeAndName(long time, String name, unnamed.ContinuationCallback continuationCallback);

    Object insert(WaterfallResultEntity waterfallResultEntity, unnamed.ContinuationCallback continuationCallback);

    Object clearAll(unnamed.ContinuationCallback continuationCallback);

    Object updateCount(String name, int count, unnamed.ContinuationCallback continuationCallback);

    Object deleteByNameAndTime(String name, long time, int limit, unnamed.ContinuationCallback continuationCallback);

    Object queryByNameAndTime(String name, long time, unnamed.ContinuationCallback continuationCallback);

    Object findByName(String name, unnamed.ContinuationCallback continuationCallback);

    Object deleteByIdAndTime(int id, long time, unnamed.ContinuationCallback continuationCallback);

    Object updateWithLimit(String name, long time, int limit, unnamed.ContinuationCallback continuationCallback);
}
