/*
 * Continuation for PluginInitializer2.initialize that keeps a Context, an Iterator, the resumed
 * result and the state label across a suspension; invokeSuspend re-enters initialize with null
 * arguments and itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;

import java.util.Iterator;

import unnamed.kb0;

public final class ContextContinuation extends kb0 {
    public Context context;
    public Iterator iterator;
    public Object result;
    public int label;
    public final PluginInitializer2 initializer;

    public ContextContinuation(PluginInitializer2 pluginInitializer2, kb0 continuation) {
        super(continuation);
        this.initializer = pluginInitializer2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.initializer.initialize(null, null, this);
    }
}
