/*
 * Maps the parsed ad repository configuration into its model. Each per-format entry that is
 * present becomes an ad type config tagged with its format. Parallelism is passed through as is,
 * and the cache report and rules settings are mapped only when present.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class AdRepositoryConfigDTO(
    @JsonKey("ban") val banner: AdTypeConfigDTO?,
    @JsonKey("ban_m") val bannerMrec: AdTypeConfigDTO?,
    @JsonKey("ban_a") val bannerAdaptive: AdTypeConfigDTO?,
    @JsonKey("itt") val interstitial: AdTypeConfigDTO?,
    @JsonKey("apo") val appOpen: AdTypeConfigDTO?,
    @JsonKey("rew") val rewarded: AdTypeConfigDTO?,
    @JsonKey("nat_c") val nativeCompact: AdTypeConfigDTO?,
    @JsonKey("nat_s") val nativeStandard: AdTypeConfigDTO?,
    @JsonKey("parallelism") val parallelism: Int?,
    @JsonKey("cre") val cacheReportConfig: CacheReportConfigDTO?,
    @JsonKey("config") val config: AdRepositoryRulesDto?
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
        rulesConfig = config?.toModel()
    )
}
