/*
 * Keeps the locals of PluginInitializer.loadPlugin across suspensions: the context, the
 * configuration, a set of names, the current item and a millisecond value. On resumption,
 * invokeSuspend stores the result, marks the label and calls loadPlugin again with this
 * continuation, which carries that saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;

import java.util.Set;

import unnamed.ContinuationImpl;

public final class CacheSetContinuation extends ContinuationImpl {
    public Context context;
    public PluginConfiguration configuration;
    public Set names;
    public Object item;
    public long timeMillis;
    public Object result;
    public int label;
    public final PluginInitializer this$0;

    public CacheSetContinuation(PluginInitializer pluginInitializer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pluginInitializer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPlugin(null, null, 0L, null, this);
    }
}
