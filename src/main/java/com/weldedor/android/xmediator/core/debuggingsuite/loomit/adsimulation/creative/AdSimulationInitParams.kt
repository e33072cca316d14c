/*
 * Turns a loosely typed parameter map into init-simulation settings and always wraps the result as
 * a success.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError

internal data class AdSimulationInitParams(
    val initFailed: Boolean,
    val initTime: Long,
) {
    companion object {
        /**
         * Each value is turned into text first, so a missing key reads as "null": initFailed
         * becomes false and initTime falls back to 0.
         */
        fun createFrom(params: Map<String, Any>): Either<AdapterLoadError.InvalidConfiguration, AdSimulationInitParams> =
            AdSimulationInitParams(
                initFailed = params["init_failed"].toString().toBoolean(),
                initTime = params["init_time"].toString().toLongOrNull() ?: 0,
            ).success()
    }
}
