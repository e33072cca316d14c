/*
 * Captures an optional minimum and maximum plus a reporter, then passes them with its argument to
 * a Chartboost helper. Both bounds are Integer, so either may be null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReporterCallback implements Function1 {
    public final Integer minValue;
    public final Integer maxValue;
    public final com.chartboost.sdk.impl.ik reporter;

    public ReporterCallback(com.chartboost.sdk.impl.ik reporter, Integer minValue, Integer maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.reporter = reporter;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast first, so it must be of the Chartboost wb type.
        return com.chartboost.sdk.impl.hk.a(minValue, maxValue, reporter, (com.chartboost.sdk.impl.wb) o);
    }
}
