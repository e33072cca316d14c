/*
 * Holds the suspended state of StringValueLoader.load, keeping the resume result and the step
 * counter between suspension and resumption.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;
import unnamed.n91;

public final class StringSuspendContinuation extends n91 {
    public Object result;
    public int label;
    public final StringValueLoader this$0;

    public StringSuspendContinuation(StringValueLoader stringValueLoader, n91 continuation) {
        super(continuation);
        this.this$0 = stringValueLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls load again with this object as its continuation,
        // so the call works with the flagged label and the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load((String) null, (l91) this);
    }
}
