/*
 * Declares a suspending handler that takes a Rule and its EvaluationContext.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;

public interface SuspendHandler {

    Object handle(
        Rule rule,
        EvaluationContext context,
        l91 continuation
    );
}
