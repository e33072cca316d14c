/*
 * Holds the state of a suspended runExclusive call on a SemaphoreExecutor and calls runExclusive
 * again when resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function1;

import unnamed.ib0;
import unnamed.kb0;

public final class ReadCallbackContinuation extends kb0 {
    public Function1 callback;
    public String key;
    public final SemaphoreExecutor owner;
    public Object result;
    public int state;

    public ReadCallbackContinuation(SemaphoreExecutor semaphoreExecutor, ib0 continuation) {
        super(continuation);
        this.owner = semaphoreExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // runExclusive gets null arguments and this object, whose result field now holds the value
        // passed in on resume.
        return this.owner.runExclusive(null, null, this);
    }
}
