/*
 * A suspend lambda that captures one string and writes it into the ev4 object it receives under
 * StringPreferenceStore.VALUE_KEY. Each run gets a new instance through create, which carries the
 * captured value over and keeps the receiver in L$0.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ev4;
import unnamed.l91;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

public final class EmitStringLambda extends nz6 implements Function2 {
    public Object L$0;
    public final String $value;

    public EmitStringLambda(String str, l91 continuation) {
        super(2, continuation);
        this.$value = str;
    }

    @Override
    public final l91 create(Object obj, l91 continuation) {
        // Copies the captured value into the new instance, so every run writes the same string.
        EmitStringLambda emitStringLambda = new EmitStringLambda(this.$value, continuation);
        emitStringLambda.L$0 = obj;
        return emitStringLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Binds the ev4 argument and runs the body at once; no suspension happens.
        return ((EmitStringLambda) create((ev4) obj, (l91) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(obj);
        ((ev4) this.L$0).f(StringPreferenceStore.VALUE_KEY, this.$value);
        return Unit.INSTANCE;
    }
}
