package com.weldedor.android.xmediator.core.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What a capping rule of the init answer targets: ad type names and ad spaces.
 */
public record RuleTargetConfig(@SerializedName("ad_types") List<String> adTypes, @SerializedName("ad_spaces") List<String> adSpaces) {
}
