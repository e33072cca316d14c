/*
 * Resumes ItemListProcessor.process after a suspension: invokeSuspend stores the result and calls
 * process again with this object, which keeps the label and a List between steps.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import unnamed.BaseContinuation;

public final class ItemsContinuation extends BaseContinuation {
    public List L$0;
    public Object result;
    public int label;
    public final ItemListProcessor owner;

    public ItemsContinuation(ItemListProcessor owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the suspend function is resumed through this continuation.
        this.label |= 0x80000000;
        return this.owner.process(null, 0L, 0, this);
    }
}
