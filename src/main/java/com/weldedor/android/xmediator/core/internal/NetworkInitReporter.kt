package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.mediation.MediationState
import kotlinx.coroutines.CoroutineScope

/**
 * Reports network init results built by the factory, in its own scope.
 */
internal class NetworkInitReporter(internal val factory: NetworkInitReportFactory, internal val mediationState: MediationState, internal val scope: CoroutineScope)
