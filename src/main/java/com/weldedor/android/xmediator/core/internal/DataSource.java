/*
 * Three continuation-taking operations that return Object: process, fetch by key, and query with
 * since and limit.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.coroutines.Continuation;

public interface DataSource {
    Object process(Continuation continuation);

    Object fetchByKey(String key, Continuation continuation);

    Object queryRange(long since, long limit, Continuation continuation);
}
