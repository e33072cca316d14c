/*
 * A suspend lambda that takes one Boolean. Each call builds a fresh instance that holds the value,
 * and running it calls onEnabled on the wrapped ToggleCallback for true and onDisabled for false.
 * It never suspends and always completes with Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.l91;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

public final class BooleanCallbackSuspend extends nz6 implements Function2 {
    public boolean enabled;
    public final ToggleCallback callback;

    public BooleanCallbackSuspend(ToggleCallback callback, l91 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final l91 create(Object value, l91 completion) {
        BooleanCallbackSuspend bool = new BooleanCallbackSuspend(callback, completion);
        // The flag is stored on the new copy, so the instance it was created from keeps no
        // per-call value.
        bool.enabled = ((Boolean) value).booleanValue();
        return bool;
    }

    @Override
    public final Object invoke(Object value, Object p2) {
        Boolean bool = (Boolean) value;
        // A null Boolean throws NullPointerException here, before any copy is built.
        bool.getClass();
        l91 cont = (l91) p2;
        BooleanCallbackSuspend m = new BooleanCallbackSuspend(callback, cont);
        m.enabled = bool.booleanValue();
        return m.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(result);
        if (enabled) {
            callback.onEnabled();
        } else {
            callback.onDisabled();
        }
        return Unit.INSTANCE;
    }
}
