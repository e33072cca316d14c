/*
 * Suspend-style bulk operations over a Set of items. Each takes the caller's Continuation and
 * returns either a result or a suspension marker.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Set;

import kotlin.coroutines.Continuation;

public interface SetSuspendSource {

    Object insertAll(Set set, Continuation continuation);

    Object deleteAll(Set set, Continuation continuation);

    Object updateAll(Set set, Continuation continuation);

    Object markAll(Set set, Continuation continuation);

    Object unmarkAll(Set set, Continuation continuation);
}
