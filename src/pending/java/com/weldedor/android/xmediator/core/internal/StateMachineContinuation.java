/*
 * Continuation for TestDeviceChecker.isTestDevice: on resumption it keeps the result, sets the top
 * bit of label and calls isTestDevice again with itself so it continues from its saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class StateMachineContinuation extends n91 {
    public final TestDeviceChecker checker;
    public Object result;
    public int label;

    public StateMachineContinuation(TestDeviceChecker testDeviceChecker, n91 continuation) {
        super(continuation);
        this.checker = testDeviceChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.checker.isTestDevice(this);
    }
}
