package com.moloco.sdk.internal.client_metrics_data;

/**
 * Each constant carries its own key string, so renaming a constant leaves its key unchanged.
 */
public enum MetricAttribute {
    Reason("reason"),
    AdType("ad_type"),
    Result("result"),
    Country("country"),
    /**
     * The key here is "attempt", not derived from the constant name.
     */
    RetryAttempt("attempt"),
    Step("step");

    public final String key;

    /**
     * MetricAttribute
     * @param key "key of attribute"
     */
    MetricAttribute(String key) {
        this.key = key;
    }

    /**
     * Key of attribute.
     *
     * @return String.
     */
    public final String getKey() {
        return this.key;
    }
}
