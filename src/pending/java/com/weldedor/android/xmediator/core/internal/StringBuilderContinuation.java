/*
 * Continuation state for TextBuilderOwner.build, with fields for the text and StringBuilder in
 * progress. On resumption it stores the value, sets label's top bit and re-enters build through
 * its static entry with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class StringBuilderContinuation extends Continuation3 {
    public String text;
    public StringBuilder builder;
    public Object result;
    public int label;
    public final TextBuilderOwner owner;

    public StringBuilderContinuation(TextBuilderOwner textBuilderOwner, Continuation3 continuation) {
        super(continuation);
        this.owner = textBuilderOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TextBuilderOwner.build(this.owner, this);
    }
}
