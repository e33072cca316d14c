/*
 * Single-method contract that takes a ProcessRequest and a continuation and returns its result as
 * a plain Object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation2;

public interface SuspendProcessor {
    Object process(ProcessRequest request, Continuation2 continuation);
}
