/*
 * Keeps the state of a suspended KeyedMutexExecutor.execute call, including the key and mutex it
 * works with, and re-enters execute when resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.coroutines.sync.Mutex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationImpl;

public final class MutexContinuation extends ContinuationImpl {
    public String key;
    public Mutex mutex;
    public Object result;
    public int label;
    public final KeyedMutexExecutor owner;

    public MutexContinuation(KeyedMutexExecutor executor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = executor;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The top label bit marks a resume, so execute continues from this object's fields rather
        // than from its null first argument.
        this.label |= 0x80000000;
        return this.owner.execute(null, this);
    }
}
