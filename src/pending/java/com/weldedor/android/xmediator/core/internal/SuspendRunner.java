/*
 * A contract for running suspend work, given either a continuation or a coroutine block, and for
 * reporting readiness.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;
import unnamed.nz6;

public interface SuspendRunner {
    Object runSuspend(l91 block);

    Object runContinuation(nz6 block);

    boolean isReady();
}
