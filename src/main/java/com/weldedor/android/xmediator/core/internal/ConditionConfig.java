package com.weldedor.android.xmediator.core.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One condition of a capping rule of the init answer: the metric, the operator code and the threshold.
 */
public record ConditionConfig(@SerializedName("metric") MetricConfig metric, @SerializedName("operator") String operator, @SerializedName("value") double value) {
}
