package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain

import android.app.Activity
import com.weldedor.android.xmediator.core.api.XMediatorAds
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.PlacementRepository
import com.weldedor.android.xmediator.core.internal.AdCache
import com.weldedor.android.xmediator.core.internal.AdCandidate
import com.weldedor.android.xmediator.core.internal.AdConfigDefaults
import com.weldedor.android.xmediator.core.internal.AdMetricsSource
import com.weldedor.android.xmediator.core.internal.AdRepositoryFactory
import com.weldedor.android.xmediator.core.internal.AdRepositoryFillerServiceDefault
import com.weldedor.android.xmediator.core.internal.AdUnitMeta
import com.weldedor.android.xmediator.core.internal.AdapterFactory
import com.weldedor.android.xmediator.core.internal.BannerAdSpace
import com.weldedor.android.xmediator.core.internal.BannerKind
import com.weldedor.android.xmediator.core.internal.CacheObserver
import com.weldedor.android.xmediator.core.internal.CacheSnapshot
import com.weldedor.android.xmediator.core.internal.FullScreenAdKind
import com.weldedor.android.xmediator.core.internal.FullScreenAdSpace
import com.weldedor.android.xmediator.core.internal.NativeAdSpace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdRepositoryInspectorDataProviderDefault(
    private val adCacheServiceFactory: AdapterFactory,
    private val adRepositoryFillerServiceFactory: AdRepositoryFactory,
    private val placementRepository: PlacementRepository,
    private val coroutineScope: CoroutineScope
) : AdRepositoryInspectorDataProvider {

    /**
     * Tracks which cache services already hold an observer, so repeated subscribe calls never
     * register twice. The set is keyed by service, not by delegate: a second delegate subscribing
     * before an unsubscribe is skipped on services already tracked.
     */
    private val subscribedServices = mutableSetOf<AdUnitMeta>()

    override suspend fun getConfigurations(): List<ConfigInfo> {
        val sessionInfo = AdConfigDefaults.sessionInfo
        return sessionInfo.adTypeConfigs.map { adTypeInfo ->
            val cacheService = adCacheServiceFactory.getOrCreateAdapter(adTypeInfo.adType) as AdCache

            val store = cacheService.persistableStore
            val cacheInfo = store.size()
            val storeEntries = cacheService.items()

            val fillerService = adRepositoryFillerServiceFactory.getOrCreate(adTypeInfo.adType) as AdRepositoryFillerServiceDefault
            val fillState = fillerService.currentState()
            val currentTime = fillState.clock.now()
            // Elapsed busy time is clamped at zero, so a busyTime ahead of the clock reads as 0
            // rather than as a negative duration.
            val fillPlacements = fillState.placements.mapValues { placement ->
                CacheSnapshot(
                    placement.value.attempts,
                    placement.value.fillPending,
                    (currentTime - placement.value.busyTime).coerceAtLeast(0)
                )
            }

            val cache = storeEntries.map { (placement, adInstance) ->
                CachedItemInfo(
                    placement.id,
                    placement.placementId,
                    runCatching { placementRepository.get(placement.placementId)?.name }.getOrNull(),
                    adInstance.spec.name,
                    placement.priority,
                    adInstance.describe(),
                    adInstance.group.mediationId,
                    adInstance.ecpm,
                    adInstance.spec.priority
                )
            }

            ConfigInfo(
                adTypeInfo.adType,
                adTypeInfo.retryTiming.min,
                adTypeInfo.retryTiming.max,
                adTypeInfo.capacity.value,
                RetryInfo(
                    adTypeInfo.retryInfo.minAttemptRetries,
                    adTypeInfo.retryInfo.maxAttemptRetries,
                    adTypeInfo.retryInfo.coolDownStrategy
                ),
                iafRules = sessionInfo.config?.iafRules?.let { iafRules ->
                    when ((adTypeInfo.adType as? FullScreenAdSpace)?.variant) {
                        FullScreenAdKind.Interstitial -> iafRules.interstitial
                        FullScreenAdKind.Rewarded -> iafRules.rewarded
                        FullScreenAdKind.AppOpen -> iafRules.appOpen
                        else -> null
                    }?.map {
                        IAFRuleInfo(it.interval, it.minimumInterval, it.userType)
                    }
                },
                placements = adTypeInfo.fillPlacements.map { placement ->
                    PlacementInfo(
                        id = placement.id,
                        name = runCatching { placementRepository.get(placement.id)?.name }.getOrNull(),
                        isFillOnClose = true,
                        showLoading = placement.showLoading,
                        isImmediateFocus = placement.focusable,
                        cache = fillPlacements[placement.id]
                    )
                } + adTypeInfo.normalPlacements.map { placement ->
                    PlacementInfo(
                        id = placement.id,
                        name = runCatching { placementRepository.get(placement.id)?.name }.getOrNull(),
                        isFillOnClose = false,
                        showLoading = placement.showLoading,
                        isImmediateFocus = placement.focusable,
                        cache = fillPlacements[placement.id]
                    )
                },
                cacheSize = cacheInfo,
                cache = cache
            )
        }.sortedBy { it.type.sortPriority() }
    }

    internal fun AdMetricsSource.sortPriority(): Int {
        return when (this) {
            is FullScreenAdSpace -> when (variant) {
                FullScreenAdKind.Interstitial -> 0
                FullScreenAdKind.Rewarded -> 1
                FullScreenAdKind.AppOpen -> 2
            }

            is BannerAdSpace -> {
                // AdaptiveBanner order depends on Normal/Smart Banner configs
                val configured = AdConfigDefaults.sessionInfo.adTypeConfigs.map { it.adType }
                val summaryBanners = configured.filterIsInstance<BannerAdSpace>()
                // The first configured Normal or Smart banner becomes primary, defaulting to
                // Normal. If Smart is configured first, Smart sorts at 10 and Normal at 30.
                val bannerType = summaryBanners.firstOrNull {
                    it.variant == BannerKind.Normal || it.variant == BannerKind.Smart
                }?.variant ?: BannerKind.Normal

                when (variant) {
                    BannerKind.Normal -> if (bannerType == BannerKind.Normal) 10 else 30
                    BannerKind.Smart -> if (bannerType == BannerKind.Smart) 10 else 30
                    is BannerKind.Adaptive -> 12
                    BannerKind.Fixed -> 31
                }
            }

            is NativeAdSpace -> 20
        }
    }

    override fun isFillOnClose(type: AdMetricsSource, placementId: String): Boolean {
        val adType = AdConfigDefaults.sessionInfo.findAdTypeConfig(type)
        // A placement id found in neither list yields false.
        return (adType.fillPlacements + adType.normalPlacements).firstOrNull { it.id == placementId }?.focusable
            ?: false
    }

    override fun popCache(type: AdMetricsSource) {
        val cacheService = adCacheServiceFactory.getOrCreateAdapter(type) as AdCache
        // popBest gives null on an empty cache, and then nothing happens.
        val pair = cacheService.popBest()
        if (pair != null) {
            val placementId = pair.updateLoadInfo().placementId
            if (isFillOnClose(type, placementId)) {
                // The refill is queued asynchronously, so popCache returns before the task is
                // enqueued.
                coroutineScope.launch {
                    val fillerService =
                        adRepositoryFillerServiceFactory.getOrCreate(type) as AdRepositoryFillerServiceDefault
                    fillerService.enqueueTask(placementId)
                }
            }
        }
    }

    override fun popEditAd(type: AdMetricsSource, newEcpm: Float, newPriority: Int){
        val cacheService = adCacheServiceFactory.getOrCreateAdapter(type) as AdCache
        // The best ad is removed and re-added with the new eCPM and spec priority so the cache
        // ranks it again. The placement priority is unchanged, and no refill is queued because the
        // ad returns to the cache.
        val pair = cacheService.popBest()
        if (pair != null) {
            val group = pair.updateLoadInfo()
            val ad = pair.loadable
            val candidate = pair.candidate
            cacheService.addInstance(
                AdCandidate(
                    group,
                    ad,
                    candidate.copy(
                        spec = pair.candidate.spec.copy(priority = newPriority),
                        ecpm = newEcpm
                    )
                )
            )
        }
    }

    override fun showAd(activity: Activity, type: AdMetricsSource) {
        // Only full-screen types can be shown here; banner and native calls do nothing.
        when (type) {
            is FullScreenAdSpace -> when (type.variant) {
                FullScreenAdKind.Interstitial -> XMediatorAds.interstitial.show(activity)
                FullScreenAdKind.Rewarded -> XMediatorAds.rewarded.show(activity)
                FullScreenAdKind.AppOpen -> XMediatorAds.appOpen.show(activity)
            }
            else -> Unit
        }
    }


    override suspend fun subscribeToCacheServices(delegate: CacheObserver) {
        // Ad types come from the current session configuration; types added later are not observed
        // until this is called again.
        getConfigurations().forEach {
            val cacheService = adCacheServiceFactory.getOrCreateAdapter(it.type)
            if (subscribedServices.add(cacheService)) {
                (cacheService as AdCache).registerObserver(delegate)
            }
        }
    }

    override fun unsubscribeFromCacheServices(delegate: CacheObserver) {
        subscribedServices.forEach { cacheService ->
            (cacheService as AdCache).unregisterObserver(delegate)
        }
        // Clearing lets a later subscribe register on every service again.
        subscribedServices.clear()
    }

}
