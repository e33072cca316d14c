package com.weldedor.android.xmediator.core.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The metric of a capping condition of the init answer: its name, time span and optional matcher.
 */
public record MetricConfig(@SerializedName("name") String name, @SerializedName("timespan") TimespanConfig timespan, @SerializedName("matcher") MatcherConfig matcher) {
}
