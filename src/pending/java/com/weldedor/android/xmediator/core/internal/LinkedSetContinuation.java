/*
 * Continuation for ImpressionMetricsReporter.fetchMetrics that holds only the resumed result and
 * the label, with no saved locals; invokeSuspend re-enters fetchMetrics with a null request and
 * set and itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.LinkedHashSet;

import unnamed.kb0;

public final class LinkedSetContinuation extends kb0 {
    public Object result;
    public int label;
    public final ImpressionMetricsReporter reporter;

    public LinkedSetContinuation(ImpressionMetricsReporter impressionMetricsReporter, kb0 continuation) {
        super(continuation);
        this.reporter = impressionMetricsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.fetchMetrics((AdapterRequest) null, (LinkedHashSet) null, (kb0) this);
    }
}
