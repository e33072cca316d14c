package com.drabenex.xmediator.core.api.entities

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * The app had a chance to show an ad of adType in adSpace.
 */
data class AdOpportunityEvent(val adType: AdType, val adSpace: String?) {

    companion object {
        fun interstitial(adSpace: String?) = AdOpportunityEvent(AdType.INTERSTITIAL, adSpace)

        fun rewarded(adSpace: String?) = AdOpportunityEvent(AdType.REWARDED, adSpace)

        fun appOpen(adSpace: String?) = AdOpportunityEvent(AdType.APP_OPEN, adSpace)
    }
}
