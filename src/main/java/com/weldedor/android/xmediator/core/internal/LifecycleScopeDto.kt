/*
 * The waterfall requests' "lcs" (lifecycle scope) section, with the fields LoadAdCoroutine, the
 * builder of the waterfall request, passes: priority and limit are sent empty there, initTimestamp
 * is when the ad's lifecycle began and referenceId the lifecycle it refers to.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class LifecycleScopeDto(
    @SerializedName("priority") val priority: Int?,
    @SerializedName("limit_in_minutes") val limitInMinutes: Int?,
    @SerializedName("init_timestamp") val initTimestamp: Long,
    @SerializedName("reference_id") val referenceId: String?,
)
