package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Binds a StateMachine, a state and an action so that a two-argument call can be forwarded to
 * StateMachineKt.dispatch.
 */
public final class EnumDispatchFunction implements Function2 {
    public final StateMachine this$0;
    public final Object $state;
    public final Function0 $action;

    public EnumDispatchFunction(StateMachine stateMachine, Enum state, Function0 action) {
        this.this$0 = stateMachine;
        this.$state = state;
        this.$action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 action = this.$action;
        StateMachine stateMachine = (StateMachine) obj;
        // The first argument must be a StateMachine or the cast throws; the second is passed
        // through unchecked.
        return StateMachineKt.dispatch(this.this$0, this.$state, action, stateMachine, obj2);
    }
}
