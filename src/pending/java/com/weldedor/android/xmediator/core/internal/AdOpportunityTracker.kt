/*
 * Handles an ad opportunity event by collecting which ads are available for its ad type, comparing
 * them with the ad space configuration and sending the result as a batch event that is then
 * tracked. The per-type filter is checked first, and a blocked event type stops the handler early.
 * Available ads come from the adapter registry for the matching formats and from ads already
 * loaded by other requests.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class AdOpportunityTracker(
    private val batchSender : EventSender,
    private val batchTracker : BatchTracker,
    private val configProvider : AdSpaceConfigProvider,
    private val adapterRegistry : AdapterRegistry,
    private val adSpaceMap : LoadedAdRegistry,
    private val legacyFilter : AdItemSelector
) : AdOpportunityEventHandler {
    override suspend fun handle(type: AdOpportunityEvent) {
        XMediatorLogger.info(Category.adOpportunity) { adOpportunityMessage(type) }

        val eventType = EventType.AdOpportunity
        if (!FilterConfig.forType(type.adType).isAllowed(eventType)) {
            XMediatorLogger.info(Category.adOpportunity) { filteredOutMessage() }
            return
        }

        val adType = type.adType
        val format = when(adType) {
            AdType.BANNER -> BannerFormat(StandardBannerType)
            AdType.INTERSTITIAL -> FullscreenFormat(InterstitialType)
            AdType.REWARDED -> FullscreenFormat(RewardedType)
            AdType.APP_OPEN -> FullscreenFormat(AppOpenType)
            AdType.NATIVE -> NativeFormat(Native.Size.STANDARD)
        }

        // With the legacy toggle, only the event's own format is queried. Otherwise the formats of
        // the items returned by the selector are collected, the event's format is appended and
        // duplicates are removed. When the selector returns null, the list falls back to the
        // single format.
        val ads = if(XMediatorToggles.useLegacyAdOpportunityTracking) {
            listOf(format)
        } else {
            legacyFilter.getItems(format)?.flatMap {
                it.formats
            }?.plus(format)?.distinct() ?: listOf(format)
        }
        val available = mutableListOf<String>()
        ads.forEach { item ->
            var filtered = adapterRegistry.get(item).availableItems()
            available.addAll(filtered.map { adapter -> adapter.component1().component2() })
        }
        // Keeps loaded ads of the same ad type, then drops any whose id matches a value in a
        // filter rule's instance ids or ad format.
        val fromOtherRequests = adSpaceMap.loadedAds.map { it.value }.filter { it.first == adType }.map { it.second }.filterNot {
            FilterConfig.rules.any { rule -> (rule.instanceIds + rule.adFormat).any { id -> id.value == it } }
        }

        val loaded = fromOtherRequests.toList() + available

        val configs = configProvider[type.adType, type.adSpace]
        val adSpaceConfig = configs.configuredAds
        // adAvailability is true when at least one ad came from either source. For example, one ad
        // loaded by another request and no adapter items gives true.
        val payload = AdOpportunityData(
            adType = type.adType,
            adSpace = type.adSpace,
            adAvailability = loaded.any(),
            adSpaceConfFetched = adSpaceConfig.isNotEmpty(),
            adsAvailable = loaded.toList(),
            adsConfigured = adSpaceConfig.toList()
        )
        val output = batchSender.send(
            configValue = null,
            eventType = eventType,
            data = payload
        )
        XMediatorLogger.info(Category.adOpportunity) { batchEventMessage(output) }

        batchTracker.track(output)
    }

    private companion object {
        fun adOpportunityMessage(type: AdOpportunityEvent) = "Tracking ad opportunity event: $type"
        fun batchEventMessage(output: BatchEvent) = "Adding batch event with payload ${output.payload}"
        fun filteredOutMessage() = "Event was filtered out: ${EventType.AdOpportunity}"
    }
}
