/*
 * Contract for an ad-quality integration. It exposes adapter and SDK version strings and
 * initializes asynchronously with the application context and a configuration, returning an
 * AdapterLoadError or Unit. It then gives a monitor for each ad.
 */
package com.drabenex.xmediator.core.domain.adquality.domain.service

import android.content.Context
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitor
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityServiceConfiguration
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError

internal interface AdQualityService {
    val adapterVersion: String
    val sdkVersion: String
    suspend fun initialize(
        applicationContext: Context,
        configuration: AdQualityServiceConfiguration
    ): Either<AdapterLoadError, Unit>

    /**
     * Returns a monitor for the given ad; implementations decide whether a new object is created
     * on each call.
     */
    fun monitor(ad: AdQualityAdInfo): AdQualityAdMonitor
}
