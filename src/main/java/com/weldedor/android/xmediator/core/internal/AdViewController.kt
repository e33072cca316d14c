package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.weldedor.android.xmediator.core.domain.context.ActivityProvider

/**
 * Controls one ad view of a placement: loads it through the provider's adapters with the device
 * data and the app's custom data, registers it as loaded and tells the listener.
 */
internal class AdViewController(
    private val placementId: String,
    private val listener: AdViewListener?,
    private val settings: AdViewSettings?,
    private val adapterProvider: AdapterProvider,
    private val deviceData: DeviceDataProvider,
    private val loadedAdsRegistry: LoadedAdRegistry,
    private val application: Application,
    private val customData: String?,
    private val activityProvider: ActivityProvider,
)
