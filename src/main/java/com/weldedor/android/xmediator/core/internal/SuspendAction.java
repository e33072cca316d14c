/*
 * A single suspending operation, run by handing execute the caller's continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object execute(Continuation continuation);
}
