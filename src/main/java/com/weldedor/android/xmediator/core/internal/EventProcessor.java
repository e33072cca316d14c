package com.weldedor.android.xmediator.core.internal;

import kotlin.coroutines.Continuation;

public interface EventProcessor {
    /**
     * Suspending call; it may return the suspended marker instead of a result.
     */
    Object process(final AdapterRequest request, final EvaluationContext context, final Continuation continuation);
}
