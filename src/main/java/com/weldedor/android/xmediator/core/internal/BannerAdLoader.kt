package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.domain.mediation.MediationState
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Loads the banners of one placement, in one size, through the adapters the provider gives and
 * the settings kept for them.
 */
internal class BannerAdLoader(
    private val placementId: String,
    private val application: Application,
    private val adType: AdType,
    private val size: Banner.Size?,
    private val dispatchers: CoroutineDispatchers,
    private val adapterProvider: AdapterProvider,
    private val adapterSettingsRepository: AdapterSettingsRepository,
    private val mediationState: MediationState,
)
