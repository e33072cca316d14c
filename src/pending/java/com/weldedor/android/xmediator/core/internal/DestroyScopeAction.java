/*
 * Suspending function over a CoroutineScope that destroys the candidate's ad and returns Unit.
 * invoke builds a fresh instance and runs it at once; the scope argument is not kept because
 * destroying needs only the candidate.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ib0;
import unnamed.ov2;
import unnamed.ua3;
import unnamed.zb0;

public final class DestroyScopeAction extends ua3 implements Function2 {
    public final AdCandidate candidate;

    public DestroyScopeAction(AdCandidate adCandidate, ib0 continuation) {
        super(2, continuation);
        this.candidate = adCandidate;
    }

    @Override
    public final ib0 create(Object obj, ib0 continuation) {
        // Every new instance shares the same candidate, so each invocation calls destroy on the
        // same ad.
        return new DestroyScopeAction(this.candidate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DestroyScopeAction) create((CoroutineScope) obj, (ib0) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zb0 coroutineSingletons = zb0.COROUTINE_SUSPENDED;
        ov2.b(obj);
        this.candidate.ad.destroy();
        return Unit.INSTANCE;
    }
}
