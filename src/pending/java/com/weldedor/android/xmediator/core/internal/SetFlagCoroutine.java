/*
 * Coroutine body that calls f on the ev4 it is given, with PreferenceKeys.booleanFlag and
 * Boolean.TRUE, then returns Unit without suspending. create keeps the incoming object in value,
 * and invoke casts it to ev4 first, so any other type fails with ClassCastException.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ev4;
import unnamed.l91;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

public final class SetFlagCoroutine extends nz6 implements Function2 {
    public Object value;

    public SetFlagCoroutine(l91 completion) {
        super(2, completion);
    }

    @Override
    public final l91 create(Object value, l91 completion) {
        SetFlagCoroutine coroutine = new SetFlagCoroutine(completion);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SetFlagCoroutine) create((ev4) value, (l91) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(result);
        ((ev4) this.value).f(PreferenceKeys.booleanFlag, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
