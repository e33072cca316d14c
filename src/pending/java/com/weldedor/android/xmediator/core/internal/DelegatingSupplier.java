/*
 * Zero-argument function that builds a log message from owner and argument. The kind chosen at
 * construction picks the builder: 0 uses ImpressionMetricsReporter.returnedMessage, and any other
 * value uses PropertiesMetricsProvider.metricLogMessage.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class DelegatingSupplier implements Function0 {
    public final AdapterRequest argument;
    public final NumericCondition owner;
    public final int kind;

    public DelegatingSupplier(NumericCondition badElementGivenIssuer, AdapterRequest type, int id) {
        this.kind = id;
        this.owner = badElementGivenIssuer;
        this.argument = type;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ImpressionMetricsReporter.returnedMessage(this.owner, this.argument);
            // Every non-zero kind, negative values included, falls through to this branch.
            default:
                return PropertiesMetricsProvider.metricLogMessage(this.owner, this.argument);
        }
    }
}
