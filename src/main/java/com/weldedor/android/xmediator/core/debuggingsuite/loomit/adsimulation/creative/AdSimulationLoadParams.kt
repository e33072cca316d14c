package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError

/**
 * Timings (ms) and simulated errors of one simulated ad, under the keys DeveloperSettingsHelper
 * stores; a missing time means that step is not simulated.
 */
internal data class AdSimulationLoadParams(
    val loadTime: Long,
    val expirationTime: Long?,
    val openTime: Long?,
    val showTime: Long?,
    val impressionTime: Long?,
    val clickTime: Long?,
    val closeTime: Long?,
    val rewardTime: Long?,
    val exceptionTime: Long?,
    val loadErrorCode: Int?,
    val loadErrorName: String?,
    val presentErrorCode: Int?,
    val presentErrorName: String?,
    val developMode: Boolean,
    val presentErrorAdFormat: String?,
) {
    companion object {
        /**
         * Never returns a failure, as AdSimulationInitParams: a missing or non-numeric value is
         * null (load_time 0), and the flags are true only for "true" in any case.
         */
        fun createFrom(params: Map<String, Any>): Either<AdapterLoadError.InvalidConfiguration, AdSimulationLoadParams> {
            fun long(key: String) = params[key]?.toString()?.toLongOrNull()
            fun int(key: String) = params[key]?.toString()?.toIntOrNull()
            return AdSimulationLoadParams(
                loadTime = long("load_time") ?: 0,
                expirationTime = long("expiration_time"),
                openTime = long("open_time"),
                showTime = long("show_time"),
                impressionTime = long("impression_time"),
                clickTime = long("click_time"),
                closeTime = long("close_time"),
                rewardTime = long("reward_time"),
                exceptionTime = long("exception_time"),
                loadErrorCode = int("load_error_code"),
                loadErrorName = params["load_error_name"]?.toString(),
                presentErrorCode = int("present_error_code"),
                presentErrorName = params["present_error_name"]?.toString(),
                developMode = params["develop_mode"].toString().toBoolean(),
                presentErrorAdFormat = params["present_error_ad_format"]?.toString(),
            ).success()
        }
    }
}
