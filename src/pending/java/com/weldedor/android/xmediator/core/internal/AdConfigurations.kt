/*
 * Chooses the ad factory to use for a given ad source. It first looks up the source's entry in the
 * default cache configuration, and returns the shared fallback cache service when there is none.
 * Otherwise it maps the source's space type and kind or size to one of nine named value sets. It
 * then wraps that set in a CachedAdFactory, together with the shared cache config and the entry's
 * capacity. The sets are held in companion-level lazy properties, so each is built at most once
 * and then shared by every later call.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Native

internal class AdConfigurations {

    companion object {

        /**
         * Each holder builds its set only when the first matching source resolves it.
         */
        private val interstitialConfig: Lazy<SeekType> = lazy { createInterstitialConfig() }
        private val rewardedConfig: Lazy<SeekType> = lazy { createRewardedConfig() }
        private val appOpenConfig: Lazy<SeekType> = lazy { createAppOpenConfig() }
        private val bannerPhoneConfig: Lazy<SeekType> = lazy { createBannerPhoneConfig() }
        private val bannerTabletConfig: Lazy<SeekType> = lazy { createBannerTabletConfig() }
        private val bannerMrecConfig: Lazy<SeekType> = lazy { createBannerMrecConfig() }
        private val bannerAdaptiveConfig: Lazy<SeekType> = lazy { createBannerAdaptiveConfig() }
        private val nativeCompactConfig: Lazy<SeekType> = lazy { createNativeCompactConfig() }
        private val nativeStandardConfig: Lazy<SeekType> = lazy { createNativeStandardConfig() }

        @Suppress("CyclomaticComplexMethod")
        fun createFactory(source: AdMetricsSource): AdFactory<LoadedAd> {
            // A missing cache section and a missing entry for this source both return the
            // fallback, so no value set is built in either case.
            val cacheConfig: ConfigEntry = AdConfigDefaults.cache
                ?.configurations
                ?.get(source)
                ?: return ServiceLocator.fallbackCacheService.value
            // This when is an expression with no else branch, so it must stay exhaustive; a new
            // space type or kind must be mapped here before the code compiles.
            val adSet: SeekType = when (source) {
                is BannerAdSpace -> when (source.kind) {
                    BannerMrecKind -> bannerMrecConfig.value
                    BannerPhoneKind -> bannerPhoneConfig.value
                    BannerTabletKind -> bannerTabletConfig.value
                    is AdaptiveSize -> bannerAdaptiveConfig.value
                }

                is FullScreenAdSpace -> when (source.kind) {
                    InterstitialKind -> interstitialConfig.value
                    RewardedKind -> rewardedConfig.value
                    AppOpenKind -> appOpenConfig.value
                }

                is NativeAdSpace -> when (source.size) {
                    Native.Size.STANDARD -> nativeStandardConfig.value
                    Native.Size.COMPACT -> nativeCompactConfig.value
                }
            }

            // Capacity comes from the per-source entry, but cacheConfig is the shared
            // service-level value rather than the entry found above.
            return CachedAdFactory(
                adSet = adSet,
                cacheConfig = ServiceLocator.cacheConfig.value,
                capacity = cacheConfig.capacity,
            )
        }

        /**
         * The builders differ only in the name they pass to SortedValueSet.
         */
        private fun createAppOpenConfig(): SortedValueSet =
            SortedValueSet("AppOpen_Config")

        private fun createBannerAdaptiveConfig(): SortedValueSet =
            SortedValueSet("BannerAdaptive_Config")

        private fun createBannerMrecConfig(): SortedValueSet =
            SortedValueSet("BannerMrec_Config")

        private fun createBannerPhoneConfig(): SortedValueSet =
            SortedValueSet("BannerPhone_Config")

        private fun createBannerTabletConfig(): SortedValueSet =
            SortedValueSet("BannerTablet_Config")

        private fun createInterstitialConfig(): SortedValueSet =
            SortedValueSet("Interstitial_Config")

        private fun createNativeCompactConfig(): SortedValueSet =
            SortedValueSet("Native_Compact_Config")

        private fun createNativeStandardConfig(): SortedValueSet =
            SortedValueSet("Native_Standard_Config")

        private fun createRewardedConfig(): SortedValueSet =
            SortedValueSet("Rewarded_Config")
    }
}
