package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class EventsSamplingDto(
    @SerializedName(BANNING_ADS)
    val banner: List<String>?,

    @SerializedName(INTERSTITIAL_ADS)
    val interstitial: List<String>?,

    @SerializedName(REWARDED_ADS)
    val rewarded: List<String>?,

    @SerializedName(APP_OPEN_ADS)
    val appOpen: List<String>?,

    @SerializedName(NATIVE_ADS)
    val nativeAds: List<String>?
) {
    /**
     * A format list that is absent stays null. Entries for which AdNetworkLookup.find returns null
     * are dropped, so a domain list can be shorter than its JSON list.
     */
    fun toDomain() = EventsSampling(
        banner = banner?.mapNotNull { AdNetworkLookup.find(it) },
        interstitial = interstitial?.mapNotNull { AdNetworkLookup.find(it) },
        rewarded = rewarded?.mapNotNull { AdNetworkLookup.find(it) },
        appOpen = appOpen?.mapNotNull { AdNetworkLookup.find(it) },
        native = nativeAds?.mapNotNull { AdNetworkLookup.find(it) }
    )

    override fun toString(): String {
        return "EventsSamplingDTO(banner=$banner, interstitial=$interstitial, rewarded=$rewarded, appOpen=$appOpen, native=$nativeAds)"
    }

    /**
     * These constants are the JSON field names, so changing one changes which JSON key is read.
     */
    companion object {
        private const val BANNING_ADS = "ban"
        private const val INTERSTITIAL_ADS = "itt"
        private const val REWARDED_ADS = "rew"
        private const val APP_OPEN_ADS = "apo"
        private const val NATIVE_ADS = "nat"
    }
}
