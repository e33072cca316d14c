/*
 * Suspend-style data access for WaterfallResultEntity records. Every method takes a Continuation
 * last and, following the Kotlin convention, returns either its result or the suspension marker.
 * The lookups, updates and deletions are keyed by record name, numeric id or a time value.
 */
package com.weldedor.android.xmediator.core.internal;

public interface StorageDao {
    Object queryByIdAndTime(int id, long time, kotlin.coroutines.Continuation continuationCallback);

    Object queryByTimeAndName(long time, String name, kotlin.coroutines.Continuation continuationCallback);

    Object insert(WaterfallResultEntity waterfallResultEntity, kotlin.coroutines.Continuation continuationCallback);

    Object clearAll(kotlin.coroutines.Continuation continuationCallback);

    Object updateCount(String name, int count, kotlin.coroutines.Continuation continuationCallback);

    Object deleteByNameAndTime(String name, long time, int limit, kotlin.coroutines.Continuation continuationCallback);

    Object queryByNameAndTime(String name, long time, kotlin.coroutines.Continuation continuationCallback);

    Object findByName(String name, kotlin.coroutines.Continuation continuationCallback);

    Object deleteByIdAndTime(int id, long time, kotlin.coroutines.Continuation continuationCallback);

    Object updateWithLimit(String name, long time, int limit, kotlin.coroutines.Continuation continuationCallback);
}
