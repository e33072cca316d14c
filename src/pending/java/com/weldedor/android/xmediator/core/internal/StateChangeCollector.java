/*
 * A suspend lambda that reacts to a ChangeKind by stopping or starting the SnapshotUpdater. It has
 * no suspension point and completes in one step with Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class StateChangeCollector extends SuspendLambda implements Function2 {
    public Object changeKind;
    public final SnapshotUpdater updater;

    public StateChangeCollector(SnapshotUpdater updater, Continuation continuation) {
        super(2, continuation);
        this.updater = updater;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a new instance holding its own changeKind, so one emission's value
        // never carries over into another.
        StateChangeCollector collector = new StateChangeCollector(this.updater, continuation);
        collector.changeKind = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateChangeCollector) create((ChangeKind) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the lambda is resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // The switch table maps the enum's ordinal: the kind mapped to 1 stops the updater, and
        // every other kind starts it.
        int i = StateChangeWhenMappings.$SwitchMap$com$weldedor$android$xmediator$core$internal$ChangeKind[((ChangeKind) this.changeKind).ordinal()];
        SnapshotUpdater source = this.updater;
        switch (i) {
            case 1:
                source.stop();
                break;
            default:
                source.start();
                break;
        }
        return Unit.INSTANCE;
    }
}
