/*
 * Resumption state for ResultOwner.put. When resumed, it stores the result, sets the sign bit of
 * state and calls the static put with the owner, a null ResultState and itself. A resumed call
 * therefore never carries a ResultState argument.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class ResultContinuation4 extends n91 {
    public Object result;
    public final ResultOwner owner;
    public int state;

    public ResultContinuation4(ResultOwner resultOwner, n91 continuation) {
        super(continuation);
        this.owner = resultOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return ResultOwner.put(this.owner, (ResultState) null, (n91) this);
    }
}
