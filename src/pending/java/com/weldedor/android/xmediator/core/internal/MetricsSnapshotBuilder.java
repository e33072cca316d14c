/*
 * Accumulates per-placement counters and running totals in mutable fields, then reduces them into
 * an immutable MetricsSnapshot. Averages are derived only when toSnapshot is called. lastValue,
 * minValue and maxValue are copied as they stand.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.MathRounding;

public final class MetricsSnapshotBuilder {
    public long clicks = 0L;
    public long fills = 0L;
    public long impressions = 0L;
    public long requests = 0L;
    /**
     * Sum and count are kept separately so the average can be derived exactly at snapshot time.
     */
    public long latencyTotal = 0L;
    public long latencyCount = 0L;
    public Long lastValue = null;
    public double valueTotal = 0.0;
    public long valueCount = 0L;
    public Double minValue = null;
    public Double maxValue = null;

    /**
     * Each average is null when its count is zero, which avoids a division by zero. Latency is
     * rounded to a long: a total of 250 over 3 samples gives 83.33, which becomes 83. The value
     * average stays a double: 7.5 over 2 gives 3.75.
     */
    public final MetricsSnapshot toSnapshot(String placementName) {
        long impressions = this.impressions;
        long clicks = this.clicks;
        long requests = this.requests;
        long fills = this.fills;
        Long latencyTotal = this.latencyTotal;
        if (this.latencyCount <= 0) {
            latencyTotal = null;
        }
        Long averageLatency = latencyTotal != null ? Long.valueOf(MathRounding.roundToLong((double) latencyTotal.longValue() / this.latencyCount)) : null;
        Long lastValue = this.lastValue;
        Double valueTotal = Double.valueOf(this.valueTotal);
        if (this.valueCount <= 0) {
            valueTotal = null;
        }
        Double averageValue = valueTotal != null ? Double.valueOf(valueTotal.doubleValue() / this.valueCount) : null;
        Double minValue = this.minValue;
        Double maxValue = this.maxValue;
        return new MetricsSnapshot(placementName, impressions, clicks, requests, fills, averageLatency, lastValue, averageValue, minValue, maxValue);
    }
}
