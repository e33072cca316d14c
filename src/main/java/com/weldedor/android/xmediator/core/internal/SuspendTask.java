/*
 * One-method contract for a task that is run with a continuation object supplied by the caller.
 */
package com.weldedor.android.xmediator.core.internal;

public interface SuspendTask {
    Object execute(unnamed.ContinuationCallback continuation);
}
