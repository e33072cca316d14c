/*
 * Declares a suspending handler that takes a Rule and its EvaluationContext.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.coroutines.Continuation;

public interface SuspendHandler {

    Object handle(
        Rule rule,
        EvaluationContext context,
        Continuation continuation
    );
}
