/*
 * Holds the state of a suspended SessionStatsRepositoryImpl.update call and re-enters update when
 * resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationImpl;

public final class RetryContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionStatsRepositoryImpl owner;

    public RetryContinuation3(SessionStatsRepositoryImpl sessionStatsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sessionStatsRepository;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // With the top label bit set, update resumes from this object rather than from the null
        // and zero arguments it is passed.
        this.label |= 0x80000000;
        return this.owner.update(null, 0, this);
    }
}
