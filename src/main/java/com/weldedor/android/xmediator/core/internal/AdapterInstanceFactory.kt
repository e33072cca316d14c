package com.weldedor.android.xmediator.core.internal

/**
 * Creates adapter instances for [AdapterProvider].
 */
internal class AdapterInstanceFactory(
    private val dispatchers: CoroutineDispatchers,
    private val sessionEventsLogger: SessionEventsLogger,
    private val deviceData: DeviceDataProvider,
    private val loadedAdsRegistry: LoadedAdRegistry,
    private val mediationStateProvider: MediationStateProvider,
)
