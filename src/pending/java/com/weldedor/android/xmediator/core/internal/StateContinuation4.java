/*
 * Keeps the state of a suspended AdapterLoader2.load call and re-enters load when resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationImpl;

public final class StateContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdapterLoader2 owner;

    public StateContinuation4(AdapterLoader2 adapterLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = adapterLoader;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The top bit of label flags the resume, so load continues from where it suspended instead
        // of starting over.
        this.label |= 0x80000000;
        return this.owner.load(this);
    }
}
