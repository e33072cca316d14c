/*
 * Maps the parsed ad repository configuration into its model. Each per-format entry that is
 * present becomes an ad type config tagged with its format. Parallelism is passed through as is,
 * and the cache report and rules settings are mapped only when present.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class AdRepositoryConfigDTO(
    @SerializedName("ban") val banner: AdTypeConfigDTO?,
    @SerializedName("ban_m") val bannerMrec: AdTypeConfigDTO?,
    @SerializedName("ban_a") val bannerAdaptive: AdTypeConfigDTO?,
    @SerializedName("itt") val interstitial: AdTypeConfigDTO?,
    @SerializedName("apo") val appOpen: AdTypeConfigDTO?,
    @SerializedName("rew") val rewarded: AdTypeConfigDTO?,
    @SerializedName("nat_c") val nativeCompact: AdTypeConfigDTO?,
    @SerializedName("nat_s") val nativeStandard: AdTypeConfigDTO?,
    @SerializedName("parallelism") val parallelism: Int?,
    @SerializedName("cre") val cacheReportConfig: CacheReportConfigDTO?,
    @SerializedName("config") val config: SequenceConfigDto?
) {
    /**
     * Absent formats are skipped, so the list holds only the configured formats, always in this
     * order: phone banner, app open, MREC, adaptive banner, interstitial, rewarded, native
     * compact, native standard. If every format is null, the list is empty.
     */
    fun toModel(): AdRepositoryConfig = AdRepositoryConfig(
        buildList {
            if (banner != null) add(banner.toAdTypeConfig(AdFormat.banPhone))
            if (appOpen != null) add(appOpen.toAdTypeConfig(AdFormat.apo))
            if (bannerMrec != null) add(bannerMrec.toAdTypeConfig(AdFormat.banMrec))
            if (bannerAdaptive != null) add(bannerAdaptive.toAdTypeConfig(AdFormat.banAdaptive))
            if (interstitial != null) add(interstitial.toAdTypeConfig(AdFormat.itt))
            if (rewarded != null) add(rewarded.toAdTypeConfig(AdFormat.rewarded))
            if (nativeCompact != null) add(nativeCompact.toAdTypeConfig(AdFormat.nativeCompact))
            if (nativeStandard != null) add(nativeStandard.toAdTypeConfig(AdFormat.nativeStandard))
        },
        parallelism = parallelism,
        cacheReportConfig = cacheReportConfig?.toDto(),
        config = config?.toConfig()
    )
}
