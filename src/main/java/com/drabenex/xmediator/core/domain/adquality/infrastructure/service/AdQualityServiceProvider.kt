package com.drabenex.xmediator.core.domain.adquality.infrastructure.service

import com.drabenex.xmediator.core.domain.adquality.domain.service.AdQualityService

/**
 * The ad-quality service the adapters ask for monitors. Until AdQualityServiceInitializer
 * publishes a started one, it is the no-op service.
 */
internal object AdQualityServiceProvider {

    var service: AdQualityService = EmptyAdQualityService()

    var name: String? = null
}
