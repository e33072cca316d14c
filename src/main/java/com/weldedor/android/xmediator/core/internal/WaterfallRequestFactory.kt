package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.weldedor.android.xmediator.core.domain.context.ActivityProvider

/**
 * What a placement's waterfall loads its instances with (see AdSelectorLoader): the adapters, the
 * dispatchers, the application and its current activity, the clock, the mediation name mappings
 * and the record of the networks that got initialized.
 */
internal class WaterfallRequestFactory(
    val adapterProvider: AdapterProvider,
    val dispatchers: CoroutineDispatchers,
    val application: Application,
    val activityProvider: ActivityProvider,
    val clock: Clock,
    val mappingService: MediationNetworkMappingService,
    val initTracker: EarlyInitializer,
)
