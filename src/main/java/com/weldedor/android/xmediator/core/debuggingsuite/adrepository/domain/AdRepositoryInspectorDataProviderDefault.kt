/*
 * Collects per-ad-format diagnostics for an ad repository inspector and lets it act on cached ads.
 * getConfigurations walks the session's ad type configs. For each one it reads cache contents from
 * an AdCache obtained through adCacheServiceFactory and fill progress from a filler service
 * obtained through adRepositoryFillerServiceFactory, then sorts the result with sortPriority.
 * popCache and popEditAd both remove the best cached ad. popEditAd puts it back with edited
 * values, while popCache may queue a refill on coroutineScope. subscribeToCacheServices and
 * unsubscribeFromCacheServices share subscribedServices, so a delegate should be subscribed before
 * it is unsubscribed.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain

import android.app.Activity
import com.weldedor.android.xmediator.core.api.XMediatorAds
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.PlacementRepository
import com.weldedor.android.xmediator.core.internal.AdCache
import com.weldedor.android.xmediator.core.internal.AdCandidate
import com.weldedor.android.xmediator.core.internal.AdConfigDefaults
import com.weldedor.android.xmediator.core.internal.AdFormat
import com.weldedor.android.xmediator.core.internal.AdRepositoryFactory
import com.weldedor.android.xmediator.core.internal.AdRepositoryFillerServiceDefault
import com.weldedor.android.xmediator.core.internal.AdUnitMeta
import com.weldedor.android.xmediator.core.internal.AdapterEntryListener
import com.weldedor.android.xmediator.core.internal.AdapterFactory
import com.weldedor.android.xmediator.core.internal.AdaptiveBannerKind
import com.weldedor.android.xmediator.core.internal.AppOpenKind
import com.weldedor.android.xmediator.core.internal.Banner
import com.weldedor.android.xmediator.core.internal.CacheSnapshot
import com.weldedor.android.xmediator.core.internal.Fullscreen
import com.weldedor.android.xmediator.core.internal.InterstitialKind
import com.weldedor.android.xmediator.core.internal.MrecBannerKind
import com.weldedor.android.xmediator.core.internal.NativeFormat
import com.weldedor.android.xmediator.core.internal.PhoneBannerKind
import com.weldedor.android.xmediator.core.internal.RewardedKind
import com.weldedor.android.xmediator.core.internal.TabletBannerKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdRepositoryInspectorDataProviderDefault(
    private val adCacheServiceFactory: AdapterFactory,
    private val adRepositoryFillerServiceFactory: AdRepositoryFactory,
    private val placementRepository: PlacementRepository,
    private val coroutineScope: CoroutineScope
) : AdRepositoryInspectorDataProvider {

    /**
     * Holds the cache services that already have the delegate registered. Because add returns
     * false for a service already present, repeated subscribe calls do not register the same
     * service twice. Unsubscribing empties the set.
     */
    private val subscribedServices = mutableSetOf<AdUnitMeta>()

    /**
     * Builds one ConfigInfo per configured ad type by combining static config, the live cache
     * entries and the filler state.
     */
    override suspend fun getConfigurations(): List<ConfigInfo> {
        val sessionInfo = AdConfigDefaults.sessionInfo
        return sessionInfo.adTypeConfigs.map { adTypeInfo ->
            val cacheService = adCacheServiceFactory.getOrCreateAdapter(adTypeInfo.adType) as AdCache

            // Each entry is destructured into its placement data and its ad instance. cacheCount
            // is only the number of entries.
            val storeEntries = cacheService.getInstances()
            val cacheInfo = storeEntries.size

            val fillerService = adRepositoryFillerServiceFactory.getOrCreate(adTypeInfo.adType) as AdRepositoryFillerServiceDefault
            val fillState = fillerService.currentState()
            // All busy times for this ad type are measured against this single clock reading.
            val currentTime = fillState.clock.now()
            // The busy duration is now minus busyTime, clamped at zero. With now 5000 and busyTime
            // 3000 it reports 2000. With busyTime 5200, which is ahead of the clock, it reports 0
            // instead of -200.
            val fillPlacements = fillState.placements.mapValues { placement ->
                CacheSnapshot(
                    placement.value.attempts,
                    placement.value.fillPending,
                    (currentTime - placement.value.busyTime).coerceAtLeast(0)
                )
            }

            // Placement names are looked up one entry at a time. runCatching turns a failing
            // lookup into a null name, so one bad id does not abort the whole report.
            val cache = storeEntries.map { (placement, adInstance) ->
                CachedItemInfo(
                    placement.requestId,
                    placement.placementId,
                    runCatching { placementRepository.get(placement.placementId)?.name }.getOrNull(),
                    adInstance.config.name,
                    placement.lifecycleId,
                    adInstance.resolvedSubNetworkName(),
                    adInstance.mediation.name,
                    adInstance.ecpm,
                    adInstance.config.priority
                )
            }

            // iafRules is set only for fullscreen kinds and is null when session config is
            // missing. The placements list puts fill placements first, marked isFillOnClose true,
            // then normal placements marked false. Each placement takes its cache snapshot by id
            // from fillPlacements, which is null when the filler holds no state for that id.
            ConfigInfo(
                adTypeInfo.adType,
                adTypeInfo.cacheSize.minCache,
                adTypeInfo.cacheSize.maxCache,
                adTypeInfo.parallelism.parallelism,
                RetryInfo(
                    adTypeInfo.retry.initialDelay,
                    adTypeInfo.retry.multiplier,
                    adTypeInfo.retry.maxDelay
                ),
                iafRules = sessionInfo.config?.let { iafRules ->
                    when ((adTypeInfo.adType as? Fullscreen)?.kind) {
                        InterstitialKind -> iafRules.interstitials
                        RewardedKind -> iafRules.rewarded
                        AppOpenKind -> iafRules.appOpen
                        else -> null
                    }?.map {
                        IAFRuleInfo(it.chain, it.minValueRatio, it.requireTargetValue)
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
                cacheCount = cacheInfo,
                cachedItems = cache
            )
        }.sortedBy { it.type.sortPriority() }
    }

    /**
     * Fullscreen formats rank 0 to 2 and native ranks 20. Banners rank between 10 and 31. For
     * example, when a phone banner is configured first, the order is Phone 10, Adaptive 12, Native
     * 20, Tablet 30, Mrec 31.
     */
    internal fun AdFormat.sortPriority(): Int {
        return when (this) {
            is Fullscreen -> when (kind) {
                InterstitialKind -> 0
                RewardedKind -> 1
                AppOpenKind -> 2
            }

            is Banner -> {
                // AdaptiveBanner order depends on Phone/Tablet Banner configs
                val configured = AdConfigDefaults.sessionInfo.adTypeConfigs.map { it.adType }
                val summaryBanners = configured.filterIsInstance<Banner>()
                // The first configured Phone or Tablet banner becomes primary, defaulting to
                // Phone. If Tablet is configured first, Tablet sorts at 10 and Phone at 30.
                val bannerType = summaryBanners.firstOrNull {
                    it.kind == PhoneBannerKind || it.kind == TabletBannerKind
                }?.kind ?: PhoneBannerKind

                when (kind) {
                    PhoneBannerKind -> if (bannerType == PhoneBannerKind) 10 else 30
                    TabletBannerKind -> if (bannerType == TabletBannerKind) 10 else 30
                    is AdaptiveBannerKind -> 12
                    MrecBannerKind -> 31
                }
            }

            is NativeFormat -> 20
        }
    }

    /**
     * Returns the focusable flag of the first placement whose id matches, searching fill
     * placements before normal ones. Returns false when no placement matches.
     */
    override fun isFillOnClose(type: AdFormat, placementId: String): Boolean {
        val adType = AdConfigDefaults.sessionInfo.findAdTypeConfig(type)
        return (adType.fillPlacements + adType.normalPlacements).firstOrNull { it.id == placementId }?.focusable
            ?: false
    }

    /**
     * Does nothing when the cache is empty. Otherwise it removes the best entry and calls
     * updateLoadInfo on it. If isFillOnClose is true for the entry's placement, it enqueues a
     * refill for that placement.
     */
    override fun popCache(type: AdFormat) {
        val cacheService = adCacheServiceFactory.getOrCreateAdapter(type) as AdCache
        val pair = cacheService.popBest()
        if (pair != null) {
            pair.updateLoadInfo()
            val placementId = pair.group.placementId
            if (isFillOnClose(type, placementId)) {
                // The refill is launched on coroutineScope, so popCache returns without waiting
                // for enqueueTask.
                coroutineScope.launch {
                    val fillerService =
                        adRepositoryFillerServiceFactory.getOrCreate(type) as AdRepositoryFillerServiceDefault
                    fillerService.enqueueTask(placementId)
                }
            }
        }
    }

    /**
     * Replaces the best cached entry with one that keeps the same group and loadable but carries
     * newPriority and newEcpm. The entry's rank can change on the next popBest, and no refill is
     * queued. An empty cache leaves everything unchanged.
     */
    override fun popEditAd(type: AdFormat, newEcpm: Float, newPriority: Int){
        val cacheService = adCacheServiceFactory.getOrCreateAdapter(type) as AdCache
        val pair = cacheService.popBest()
        if (pair != null) {
            pair.updateLoadInfo()
            val group = pair.group
            val ad = pair.loadable
            val candidate = pair.candidate
            cacheService.addInstance(
                AdCandidate(
                    group,
                    ad,
                    candidate.copy(
                        config = pair.candidate.config.copy(priority = newPriority),
                        ecpm = newEcpm
                    )
                )
            )
        }
    }

    /**
     * Only interstitial, rewarded and app open formats are shown, through the matching
     * XMediatorAds entry point. Banners and native formats are ignored.
     */
    override fun showAd(activity: Activity, type: AdFormat) {
        when (type) {
            is Fullscreen -> when (type.kind) {
                InterstitialKind -> XMediatorAds.interstitial.show(activity)
                RewardedKind -> XMediatorAds.rewarded.show(activity)
                AppOpenKind -> XMediatorAds.appOpen.show(activity)
            }
            else -> Unit
        }
    }


    /**
     * Calls getConfigurations only to get the list of ad types, so every subscribe rebuilds the
     * full report. The set is keyed by service, so a service that is already subscribed is skipped
     * even when a different delegate is passed.
     */
    override suspend fun subscribeToCacheServices(delegate: AdapterEntryListener) {
        getConfigurations().forEach {
            val cacheService = adCacheServiceFactory.getOrCreateAdapter(it.type)
            if (subscribedServices.add(cacheService)) {
                (cacheService as AdCache).registerObserver(delegate)
            }
        }
    }

    /**
     * Unregisters only this delegate from each tracked service, then clears the whole set. A later
     * subscribe call registers with every service again.
     */
    override fun unsubscribeFromCacheServices(delegate: AdapterEntryListener) {
        subscribedServices.forEach { cacheService ->
            (cacheService as AdCache).unregisterObserver(delegate)
        }
        subscribedServices.clear()
    }

}
