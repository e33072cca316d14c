/*
 * Continuation for AdQualityTestModeRepository.readForcedTestMode. invokeSuspend saves the resumed
 * value in result, sets the sign bit of label and calls readForcedTestMode again with this object
 * as its only argument.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.SuspendContinuation;

public final class TestModeReadContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final AdQualityTestModeRepository owner;

    public TestModeReadContinuation(AdQualityTestModeRepository adQualityTestModeRepository, SuspendContinuation continuation) {
        super(continuation);
        this.owner = adQualityTestModeRepository;
    }
    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readForcedTestMode(this);
    }
}
