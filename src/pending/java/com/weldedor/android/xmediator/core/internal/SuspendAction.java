/*
 * A single suspending operation, run by handing execute the caller's continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation2;

public interface SuspendAction {
    Object execute(Continuation2 continuation);
}
