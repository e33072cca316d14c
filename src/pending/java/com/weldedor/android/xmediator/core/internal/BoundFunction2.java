/*
 * Two-argument function that binds a StateMapper2, an enum value and a Function0. invoke casts its
 * first argument to StateMapper2 and passes all of them, with the second argument, to
 * StateObservable.notifyIfMatched, returning its result.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoundFunction2 implements Function2 {
    public final StateMapper2 first;
    public final Object type;
    public final Function0 block;

    public BoundFunction2(StateMapper2 stateMapper2, Enum predicate, Function0 block) {
        this.first = stateMapper2;
        this.type = predicate;
        this.block = block;
    }

    @Override
    public final Object invoke(Object inner, Object privacy) {
        Function0 pred = block;
        StateMapper2 action = (StateMapper2) inner;
        return StateObservable.notifyIfMatched(first, type, pred, action, privacy);
    }
}
