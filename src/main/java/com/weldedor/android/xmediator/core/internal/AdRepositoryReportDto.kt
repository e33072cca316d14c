/*
 * Carries the ad repository status for each ad format under short JSON keys. Every field defaults
 * to null so a report can name only some formats, and phone and tablet banners get separate
 * entries.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class AdRepositoryReportDto(
    @SerializedName("ban_p") val banPhoneStatus: AdTypeStatusDto? = null,
    @SerializedName("ban_t") val banTabletStatus: AdTypeStatusDto? = null,
    @SerializedName("ban_m") val banMrecStatus: AdTypeStatusDto? = null,
    @SerializedName("ban_a") val banAdaptiveStatus: AdTypeStatusDto? = null,
    @SerializedName("itt") val ittStatus: AdTypeStatusDto? = null,
    @SerializedName("rew") val rewStatus: AdTypeStatusDto? = null,
    @SerializedName("apo") val appOpenStatus: AdTypeStatusDto? = null,
    @SerializedName("nat_c") val nativeCompactStatus: AdTypeStatusDto? = null,
    @SerializedName("nat_s") val nativeStandardStatus: AdTypeStatusDto? = null
)
