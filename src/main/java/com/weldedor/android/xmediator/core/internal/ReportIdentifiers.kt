/*
 * Identifiers attached to reports, serialized by Gson under the given snake_case names. The
 * private fields have no other accessors.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class ReportIdentifiers(
    @SerializedName("type") private val type: String,
    @SerializedName("lifecycle_id") private val lifecycleId: String,
    @SerializedName("waterfall_id") private val waterfallId: String,
    @SerializedName("placement_id") private val placementId: String,
)
