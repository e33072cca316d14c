package com.weldedor.android.xmediator.core.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One capping rule of the init answer: its name, what it targets and its conditions.
 */
public record CappingRuleConfig(@SerializedName("name") String name, @SerializedName("target") RuleTargetConfig target, @SerializedName("conditions") List<ConditionConfig> conditions) {
}
