/*
 * Carries the ad repository status for each ad format under short JSON keys. Every field defaults
 * to null so a report can name only some formats, and phone and tablet banners get separate
 * entries.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class AdRepositoryReportDto(
    @JsonKey("ban_p") val banPhoneStatus: AdTypeStatusDto? = null,
    @JsonKey("ban_t") val banTabletStatus: AdTypeStatusDto? = null,
    @JsonKey("ban_m") val banMrecStatus: AdTypeStatusDto? = null,
    @JsonKey("ban_a") val banAdaptiveStatus: AdTypeStatusDto? = null,
    @JsonKey("itt") val ittStatus: AdTypeStatusDto? = null,
    @JsonKey("rew") val rewStatus: AdTypeStatusDto? = null,
    @JsonKey("apo") val appOpenStatus: AdTypeStatusDto? = null,
    @JsonKey("nat_c") val nativeCompactStatus: AdTypeStatusDto? = null,
    @JsonKey("nat_s") val nativeStandardStatus: AdTypeStatusDto? = null
)
