package com.drabenex.xmediator.core.domain.waterfall.entities.request

/**
 * Ad formats, by the value the backend uses and the name that logs show.
 */
enum class AdType(val value: String, val longName: String) {
    BANNER("banner", "Banner"),
    INTERSTITIAL("interstitial", "Interstitial"),
    REWARDED("rewarded", "Rewarded"),
    APP_OPEN("app_open", "App Open"),
    NATIVE("native", "Native");

    companion object {
        fun parse(value: String): AdType? = entries.find { it.value == value }

        fun all(): Set<AdType> = entries.toSet()
    }
}
