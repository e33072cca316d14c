package com.weldedor.android.xmediator.core.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The time span of a capping metric of the init answer: seconds (with a period), lifetime or current_session.
 */
public record TimespanConfig(@SerializedName("type") String type, @SerializedName("period") Long period) {
}
