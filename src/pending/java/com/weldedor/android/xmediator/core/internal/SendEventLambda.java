/*
 * A suspend lambda that captures a GoogleToolErrorMapper and an event name, and writes that name
 * into the ev4 object it receives under the mapper's key. The receiver arrives through create, is
 * kept in L$0, and is used once invokeSuspend runs.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ev4;
import unnamed.l91;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

public final class SendEventLambda extends nz6 implements Function2 {
    public final String $eventName;
    public Object L$0;
    public final GoogleToolErrorMapper this$0;

    public SendEventLambda(GoogleToolErrorMapper googleToolErrorMapper, String str, l91 continuation) {
        super(2, continuation);
        this.this$0 = googleToolErrorMapper;
        this.$eventName = str;
    }

    @Override
    public final l91 create(Object obj, l91 continuation) {
        SendEventLambda sendEventLambda = new SendEventLambda(this.this$0, this.$eventName, continuation);
        sendEventLambda.L$0 = obj;
        return sendEventLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance bound to the ev4 argument and runs its body at once; the body
        // never suspends and returns Unit.
        return ((SendEventLambda) create((ev4) obj, (l91) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(obj);
        // Stores the event name under the mapper's preference key
        ((ev4) this.L$0).f(this.this$0.key, this.$eventName);
        // Completes in one step; there is no suspension point.
        return Unit.INSTANCE;
    }
}
