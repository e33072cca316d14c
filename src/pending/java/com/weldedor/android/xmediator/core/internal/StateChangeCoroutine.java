/*
 * Coroutine body that forwards a LifecycleEvent to the owning ImpressionTracker. create stores the
 * event in state, and invoke runs a fresh instance at once, so the call completes without
 * suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.MiscUtils;
import unnamed.l91;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

public final class StateChangeCoroutine extends nz6 implements Function2 {
    public Object state;
    public final ImpressionTracker this$0;

    public StateChangeCoroutine(ImpressionTracker impressionTracker, l91 completion) {
        super(2, completion);
        this.this$0 = impressionTracker;
    }

    @Override
    public final l91 create(Object value, l91 completion) {
        StateChangeCoroutine coroutine = new StateChangeCoroutine(this.this$0, completion);
        coroutine.state = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((StateChangeCoroutine) create((LifecycleEvent) value, (l91) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(result);
        LifecycleEvent event = (LifecycleEvent) this.state;
        // Dispatch uses the enum ordinal, so it depends on declaration order in LifecycleEvent.
        // Ordinal 0 calls resume2, 1 calls pause2, and any later constant reaches
        // MiscUtils.throwInvalidState. Reordering the constants swaps the behaviour.
        int ordinal = event.ordinal();
        if (ordinal == 0) {
            this.this$0.resume2();
        } else if (ordinal == 1) {
            this.this$0.pause2();
        } else {
            MiscUtils.throwInvalidState();
            return null;
        }
        return Unit.INSTANCE;
    }
}
