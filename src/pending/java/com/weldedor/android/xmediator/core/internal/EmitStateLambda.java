/*
 * A suspend lambda with no captured values that deletes the UserContextStore.USER_CONTEXT_KEY
 * entry from the ev4 object it receives. Each run gets a new instance through create, which keeps
 * the receiver in L$0 for invokeSuspend.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ev4;
import unnamed.l91;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

public final class EmitStateLambda extends nz6 implements Function2 {
    public Object L$0;

    public EmitStateLambda(l91 continuation) {
        super(2, continuation);
    }

    @Override
    public final l91 create(Object obj, l91 continuation) {
        // A new instance per run, so concurrent runs never share L$0.
        EmitStateLambda emitStateLambda = new EmitStateLambda(continuation);
        emitStateLambda.L$0 = obj;
        return emitStateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Binds the ev4 argument and runs the body straight away; the body finishes without
        // suspending.
        return ((EmitStateLambda) create((ev4) obj, (l91) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(obj);
        // Removes the stored user context entry
        ((ev4) this.L$0).e(UserContextStore.USER_CONTEXT_KEY);
        // Returns Unit whether or not the entry existed beforehand.
        return Unit.INSTANCE;
    }
}
