/*
 * Holds per-format instance caching settings, each field tagged with a cb6 key, and converts them
 * into an InstanceCachingConfig keyed by AdFormat. Each present field yields one map entry, except
 * banner, which yields two, and absent fields yield none. equals, hashCode and toString cover all
 * eight fields so two objects with the same settings compare equal.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class InstanceCachingConfigDto {
    @SerializedName("cre")
    private var cacheReportConfig: CacheReportConfigDTO? = null

    @SerializedName("ban")
    private var banner: InstanceConfigDto? = null

    @SerializedName("ban_m")
    private var bannerMrec: InstanceConfigDto? = null

    @SerializedName("itt")
    private var interstitial: InstanceConfigDto? = null

    @SerializedName("rew")
    private var rewarded: InstanceConfigDto? = null

    @SerializedName("apo")
    private var appOpen: InstanceConfigDto? = null

    @SerializedName("nat_c")
    private var nativeCompact: InstanceConfigDto? = null

    @SerializedName("nat_s")
    private var nativeStandard: InstanceConfigDto? = null

    /**
     * A format whose field is null gets no key at all rather than a null entry, so callers must
     * handle a missing format.
     */
    fun toInstanceCachingConfig(): InstanceCachingConfig {
        val instances = mutableMapOf<AdFormat, InstanceConfig>()
        // One banner setting covers both phone and tablet, each entry getting its own
        // toInstanceConfig() result.
        this.banner?.let {
            instances[AdFormat.banPhone] = it.toInstanceConfig()
            instances[AdFormat.banTablet] = it.toInstanceConfig()
        }
        this.bannerMrec?.let { instances[AdFormat.banMrec] = it.toInstanceConfig() }
        this.interstitial?.let { instances[AdFormat.itt] = it.toInstanceConfig() }
        this.rewarded?.let { instances[AdFormat.rewarded] = it.toInstanceConfig() }
        this.appOpen?.let { instances[AdFormat.apo] = it.toInstanceConfig() }
        this.nativeStandard?.let { instances[AdFormat.nativeStandard] = it.toInstanceConfig() }
        this.nativeCompact?.let { instances[AdFormat.nativeCompact] = it.toInstanceConfig() }
        // toMap() yields a read-only copy, so later changes to the builder map cannot reach the
        // result.
        return InstanceCachingConfig(cacheReportConfig = cacheReportConfig?.toDto(), configurations = instances.toMap())
    }

    /**
     * Compares field by field through each nested type's own equals, so nulls match only nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstanceCachingConfigDto) return false

        if (cacheReportConfig != other.cacheReportConfig) return false
        if (banner != other.banner) return false
        if (bannerMrec != other.bannerMrec) return false
        if (interstitial != other.interstitial) return false
        if (rewarded != other.rewarded) return false
        if (appOpen != other.appOpen) return false
        if (nativeCompact != other.nativeCompact) return false
        if (nativeStandard != other.nativeStandard) return false

        return true
    }

    /**
     * Mixes the fields in the same order as equals with factor 31, null counting as 0, keeping
     * hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = cacheReportConfig?.hashCode() ?: 0
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + (bannerMrec?.hashCode() ?: 0)
        result = 31 * result + (interstitial?.hashCode() ?: 0)
        result = 31 * result + (rewarded?.hashCode() ?: 0)
        result = 31 * result + (appOpen?.hashCode() ?: 0)
        result = 31 * result + (nativeCompact?.hashCode() ?: 0)
        result = 31 * result + (nativeStandard?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "InstanceCachingConfigDTO(" +
            "cacheReportConfig=$cacheReportConfig, " +
            "banner=$banner, " +
            "bannerMrec=$bannerMrec, " +
            "interstitial=$interstitial, " +
            "rewarded=$rewarded, " +
            "appOpen=$appOpen, " +
            "nativeCompact=$nativeCompact, " +
            "nativeStandard=$nativeStandard)"
}
