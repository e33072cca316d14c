/*
 * Turns an ad opportunity event into a batch event that reports whether the ad type had anything
 * ready to show and which capping rules applied. The handler first checks the ad type's cap and
 * stops if the opportunity event is disabled. Otherwise it maps the ad type to one or more ad
 * kinds and collects adapter instance names for them. It adds preloaded placements of the same
 * type that the session's ad type configs don't list. Finally it asks the placement resolver for
 * capping rules and hands the built payload to the batch processor.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

class OpportunityTracker internal constructor(
    private val eventDispatcher: SdkEventFactory,
    private val batchProcessor: BatchProcessor,
    private val placementResolver: PlacementResolver,
    private val adapterProvider: AdapterFactory,
    private val filterRegistry: LoadedAdRegistry,
    private val waterfallSource: AdProvider,
) : AdOpportunityEventHandler {
    override suspend fun handle(event: AdOpportunityEvent) {
        XMediatorLogger.info(Category.opportunity) { "Tracking ad opportunity event: $event" }

        // The cap is looked up per ad type, so AdOpportunity can be disabled for one format and
        // still be reported for the others.
        val cap = AdConfigDefaults.instance.resolveCap(event.adType)
        if (!cap.isEnabled(AdEvent.AdOpportunity)) {
            XMediatorLogger.info(Category.opportunity) {
                "Event was filtered out: ${AdEvent.AdOpportunity}"
            }
            return
        }

        // Both branches map each ad type to the same kind; only the non-legacy branch can widen
        // the list with related kinds.
        val adSpaces =
            if (XMediatorToggles.useLegacyAdOpportunityTracking) {
                val adKind =
                    when (event.adType) {
                        AdType.NATIVE -> {
                            NativeFormat(
                                Native.Size.STANDARD,
                            )
                        }

                        AdType.BANNER -> {
                            Banner(PhoneBannerKind)
                        }

                        AdType.INTERSTITIAL -> {
                            Fullscreen(InterstitialKind)
                        }

                        AdType.REWARDED -> {
                            Fullscreen(RewardedKind)
                        }

                        AdType.APP_OPEN -> {
                            Fullscreen(AppOpenKind)
                        }
                    }
                listOf(adKind)
            } else {
                // Extend the ad space with the related ones reported by the waterfall source.
                val adKind =
                    when (event.adType) {
                        AdType.NATIVE -> {
                            NativeFormat(
                                Native.Size.STANDARD,
                            )
                        }

                        AdType.BANNER -> {
                            Banner(PhoneBannerKind)
                        }

                        AdType.INTERSTITIAL -> {
                            Fullscreen(InterstitialKind)
                        }

                        AdType.REWARDED -> {
                            Fullscreen(RewardedKind)
                        }

                        AdType.APP_OPEN -> {
                            Fullscreen(AppOpenKind)
                        }
                    }
                (waterfallSource as MediationFilter).resolveItems(adKind)?.let {
                    it
                        .flatMap { it.chain }
                        .plus(adKind)
                        .distinct()
                } ?: listOf(adKind)
            }

        // Collect adapter instance names for every ad space.
        val adapterInstanceNames =
            adSpaces
                .flatMap { adKind ->
                    adapterProvider
                        .getOrCreateAdapter(adKind)
                        .getInstances()
                        .map { it.instance.config.name }
                }.toMutableList()
        // A loaded ad of this type counts only when its placement id matches no fill or normal
        // placement id in any of the session's ad type configs.
        val preloadedPlacementNames =
            filterRegistry.loadedAds.values
                .filter { it.first == event.adType }
                .map { it.second }
                .filter { placement ->
                    AdConfigDefaults.sessionInfo.adTypeConfigs
                        .flatMap { (it.fillPlacements + it.normalPlacements).map { it.id } }
                        .none { it == placement }
                }
        // The list can repeat names across ad kinds or preloaded entries; toSet below collapses
        // them, while isReady only needs one entry.
        adapterInstanceNames.addAll(preloadedPlacementNames)

        val resolved = placementResolver.resolve(event.adType, event.adSpace)
        // An empty provider list sets isReady to false. Any capping rule from the resolver sets
        // isCapped to true.
        val adOpportunity =
            AdOpportunity(
                event.adType,
                event.adSpace,
                isReady = adapterInstanceNames.isNotEmpty(),
                isCapped = resolved.ruleIds.isNotEmpty(),
                placementsReady = adapterInstanceNames.toSet(),
                activeRuleIds = resolved.ruleIds.toSet(),
            )
        val batchEvent = eventDispatcher.createEvent(null, AdEvent.AdOpportunity, adOpportunity)
        XMediatorLogger.info(Category.opportunity) { "Adding batch event with payload ${batchEvent.payload}" }
        batchProcessor.addEvent(batchEvent)
    }
}
