package com.weldedor.android.xmediator.core.internal

/**
 * The ad repository's load sequences of the init answer (its rules), by fullscreen kind.
 */
internal class MediationFilter : AdProvider {
    var config: AdConfig? = null

    override fun resolveItems(item: AdFormat): List<AdSequence>? {
        // Null until config is assigned, and for any item that is not a Fullscreen.
        val config = this.config ?: return null
        return when (item) {
            is Fullscreen -> {
                when (item.kind) {
                    InterstitialKind -> config.interstitials
                    RewardedKind -> config.rewarded
                    AppOpenKind -> config.appOpen
                }
            }
            else -> null
        }
    }

    companion object {
        @JvmStatic
        fun filterNonEmpty(sources: List<AdSequence>): ArrayList<AdSequence> {
            return sources.filterTo(ArrayList()) { source ->
                source.chain.isNotEmpty() && source.minValueRatio > 0f && source.chain.all { it is Fullscreen }
            }
        }
    }
}
