/*
 * Continuation that holds the resumption state for AdapterLoader.loadAndReport: two saved locals,
 * the last result and a state label.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.CustomProperties;

import unnamed.n91;

public final class RcCallContinuation extends n91 {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final AdapterLoader this$0;

    public RcCallContinuation(AdapterLoader adapterLoader, n91 continuation) {
        super(continuation);
        this.this$0 = adapterLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit of label is set before loadAndReport is re-entered with nulls and this
        // object, so that call continues from the state stored here.
        return this.this$0.loadAndReport((AdLifecycle) null, (LoadRequest) null, (CustomProperties) null, (n91) this);
    }
}
