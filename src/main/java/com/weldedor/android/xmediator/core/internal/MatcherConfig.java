package com.weldedor.android.xmediator.core.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Which ads a capping metric of the init answer counts: ad type names, ad spaces and ad units.
 */
public record MatcherConfig(@SerializedName("ad_types") List<String> adTypes, @SerializedName("ad_spaces") List<String> adSpaces, @SerializedName("ad_units") List<String> adUnits) {
}
