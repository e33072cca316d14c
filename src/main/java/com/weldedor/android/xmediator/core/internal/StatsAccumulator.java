package com.weldedor.android.xmediator.core.internal;

import kotlin.math.MathKt;

/**
 * One placement's counts as the ad repository metrics take them: its loads and how they ended,
 * their latency and the eCPM of the ads it cached.
 */
public final class StatsAccumulator {
    public Long maxLatency;
    public Double maxValue;
    public Double minValue;
    public long attempts = 0;
    public long fills = 0;
    public long noFills = 0;
    public long failures = 0;
    public long totalLatency = 0;
    public long latencySamples = 0;
    public double totalRevenue = 0.0d;
    public long revenueSamples = 0;

    /**
     * Averages are null, rather than divided by zero, when their sample count is zero. Latency is
     * rounded, e.g. 1000 over 3 samples gives 333. Revenue is not, e.g. 1.5 over 2 gives 0.75.
     * Max latency, min and max pass through, null if never set.
     */
    public final AdStatsRecord build(String str) {
        str.getClass();
        long requests = this.attempts;
        long impressions = this.fills;
        long clicks = this.noFills;
        long closes = this.failures;
        Long latency = this.totalLatency;
        if (this.latencySamples <= 0) {
            latency = null;
        }
        Long avgLatency = latency != null ? Long.valueOf(MathKt.roundToLong((double) latency.longValue() / this.latencySamples)) : null;
        Long lastValue = this.maxLatency;
        Double revenue = this.totalRevenue;
        if (this.revenueSamples <= 0) {
            revenue = null;
        }
        Double avgRevenue = revenue != null ? Double.valueOf(revenue.doubleValue() / this.revenueSamples) : null;
        Double minValue = this.minValue;
        Double maxValue = this.maxValue;
        return new AdStatsRecord(str, requests, impressions, clicks, closes, avgLatency, lastValue, avgRevenue, minValue, maxValue);
    }
}
