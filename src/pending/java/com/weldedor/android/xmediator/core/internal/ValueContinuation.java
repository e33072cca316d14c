/*
 * Continuation for PhaseFetcher.fetchPhase: on resumption it keeps the result, sets the top bit of
 * label and re-enters fetchPhase with a null first argument and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class ValueContinuation extends n91 {
    public final PhaseFetcher fetcher;
    public Object result;
    public int label;
    public LoadedState state;

    public ValueContinuation(PhaseFetcher phaseFetcher, n91 continuation) {
        super(continuation);
        this.fetcher = phaseFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetchPhase(null, this);
    }
}
