/*
 * Continuation for AppEventTracker.track that keeps the event, the batcher, the resumed result and
 * the state label across a suspension; invokeSuspend records the result and re-enters track with a
 * null event and itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AppEvent;

import unnamed.kb0;

public final class AppEventContinuation extends kb0 {
    public AppEvent event;
    public EventBatcher batcher;
    public Object result;
    public int label;
    public final AppEventTracker tracker;

    public AppEventContinuation(AppEventTracker appEventTracker, kb0 continuation) {
        super(continuation);
        this.tracker = appEventTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.tracker.track(null, this);
    }
}
