/*
 * Maps an ad type string and optional ad space to an AdOpportunityEvent, returning null for
 * unmatched types.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import java.util.Locale

class AdOpportunityEventDto(
    val adType: String,
    val adSpace: String?
) {

    internal fun toAdOpportunityEvent(): AdOpportunityEvent? {
        // Locale.ENGLISH keeps lowercasing independent of the device locale. Types other than
        // interstitial, rewarded and app open yield null.
        return when (adType.lowercase(Locale.ENGLISH)) {
            AdType.INTERSTITIAL.value -> AdOpportunityEvent.interstitial(adSpace)
            AdType.REWARDED.value -> AdOpportunityEvent.rewarded(adSpace)
            AdType.APP_OPEN.value -> AdOpportunityEvent.appOpen(adSpace)
            else -> null
        }
    }
}
