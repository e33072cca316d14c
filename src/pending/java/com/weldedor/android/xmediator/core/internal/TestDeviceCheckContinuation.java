/*
 * Continuation for TestDeviceProvider.isTestDevice: invokeSuspend stores the resumed value, sets
 * the top bit of label while keeping its lower bits, and calls isTestDevice with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class TestDeviceCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final TestDeviceProvider owner;

    public TestDeviceCheckContinuation(TestDeviceProvider testDeviceProvider, ContinuationImpl continuation) {
        super(continuation);
        this.owner = testDeviceProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isTestDevice(this);
    }
}
