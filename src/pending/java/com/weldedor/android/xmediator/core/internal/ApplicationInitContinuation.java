/*
 * Resume state for a suspended MapSource.initialize call: result holds the value it resumes with,
 * label the resume point, and the other fields hold values kept across the suspension.
 * invokeSuspend calls initialize again with null arguments and passes itself as the continuation,
 * so initialize can continue from this stored state.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.domain.mediation.MediationNetwork;

import java.lang.ref.WeakReference;
import java.util.Map;

import unnamed.ContinuationImpl;

public final class ApplicationInitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Application application;
    public MediationNetwork data;
    public Map method;
    public WeakReference queryString;
    public final MapSource source;
    public ApplicationInitContinuation(final MapSource source, final ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        final int n = this.label;
        // The sign bit marks a resumed call
        this.label = (n | 0x80000000);
        return this.source.initialize(null, null, null, this);
    }
}
