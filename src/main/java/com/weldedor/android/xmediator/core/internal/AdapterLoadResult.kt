package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import kotlin.time.Duration

/**
 * One instance that loaded: how long its load took, the network's loaded ad and what the network
 * reported with it, the instance, and the name mapping of its mediation.
 */
internal data class AdapterLoadResult(
    val timeMillis: Duration,
    val loadable: Loadable,
    val loadInfo: AdapterLoadInfo,
    val resolution: WaterfallInstanceResolutionInfo,
    val network: MediationNetworkMapping,
)
