/*
 * An AdQualityService that does nothing: both version strings are empty, initialization succeeds
 * at once, and monitoring returns a no-op monitor.
 */
package com.drabenex.xmediator.core.domain.adquality.infrastructure.service

import android.content.Context
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitor
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityServiceConfiguration
import com.drabenex.xmediator.core.domain.adquality.domain.service.AdQualityService
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.weldedor.android.xmediator.core.internal.NoOperationMonitor

internal class EmptyAdQualityService() : AdQualityService {
    override val adapterVersion: String = ""
    override val sdkVersion: String = ""
    override suspend fun initialize(
        applicationContext: Context,
        configuration: AdQualityServiceConfiguration,
    ): Either<AdapterLoadError, Unit> = success(Unit)

    /**
     * A new NoOperationMonitor is created on every call, so no monitor is shared between ads.
     */
    override fun monitor(ad: AdQualityAdInfo): AdQualityAdMonitor = NoOperationMonitor()
}
