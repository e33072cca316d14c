/*
 * Coroutine body that writes the tracker's sessionCount under SessionTracker.sessionCountKey into
 * the ev4 object it is given. create stores the incoming argument in value on a new instance, and
 * invoke casts that argument to ev4, so invokeSuspend only works on an instance made through
 * create.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ev4;
import unnamed.l91;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

public final class EmitIntCoroutine extends nz6 implements Function2 {
    public final SessionTracker tracker;
    public Object value;

    public EmitIntCoroutine(SessionTracker sessionTracker, l91 continuation) {
        super(2, continuation);
        this.tracker = sessionTracker;
    }

    @Override
    public final l91 create(Object obj, l91 continuation) {
        EmitIntCoroutine emitIntCoroutine = new EmitIntCoroutine(this.tracker, continuation);
        emitIntCoroutine.value = obj;
        return emitIntCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitIntCoroutine) create((ev4) obj, (l91) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(obj);
        ((ev4) this.value).f(SessionTracker.sessionCountKey, new Integer(this.tracker.sessionCount));
        return Unit.INSTANCE;
    }
}
