/*
 * Keeps the state of a suspended LoggingCacheDecorator.fetch call, including a list of items, and
 * re-enters fetch when resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationImpl;

public final class TimedListContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final LoggingCacheDecorator owner;

    public TimedListContinuation(LoggingCacheDecorator loggingCacheDecorator, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loggingCacheDecorator;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The top label bit marks a resume; fetch then takes its state from this object rather
        // than from the null and 0L arguments.
        this.label |= 0x80000000;
        return this.owner.fetch(null, 0L, this);
    }
}
