/*
 * Saved state for SerializedStore.putSerialized. A resume stores the result, sets the top bit of
 * stateBits and calls putSerialized again with two null strings and this object, so the call
 * continues from the saved state and not from those arguments.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class StringKeyContinuation extends Continuation3 {
    public Object result;
    public int stateBits;
    public final SerializedStore store;

    public StringKeyContinuation(SerializedStore store, Continuation3 continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.store.putSerialized((String) null, (String) null, (Continuation3) this);
    }
}
