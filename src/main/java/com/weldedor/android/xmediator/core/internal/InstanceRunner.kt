package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Resolves a waterfall run into its [AdPlacement]: the waterfall's id and lifecycle, the outcome
 * of each instance in order, the notify params the backend sent with the waterfall, and how a
 * banner it fills refreshes: by its network when the filled instance enables auto-refresh, else by
 * the SDK on the waterfall's policy.
 */
internal class InstanceRunner {
    @Suppress("UNUSED_PARAMETER")
    fun resolve(
        placementId: String,
        adType: AdType,
        waterfall: Waterfall3,
        customProperties: CustomProperties,
        instances: List<InstanceOutcome>,
        winner: WaterfallAdapterConfiguration?,
    ): AdPlacement = AdPlacement(
        requestId = waterfall.id,
        placementId = placementId,
        adType = adType,
        lifecycleId = waterfall.lifecycle.lifecycleId,
        instances = instances,
        extras = waterfall.notifyParams ?: emptyMap(),
        autorefreshConfiguration = AutorefreshConfiguration(
            if (winner?.enableAutoRefresh == true) NetworkAutorefreshMode else SdkAutorefreshMode,
            waterfall.autoRefresh,
        ),
    )
}
