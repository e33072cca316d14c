/*
 * Runs one network's initialization within the configured time limit and turns a timeout into an
 * InitTimeout error result rather than an exception.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.NetworkInitResult
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun networkInitWithTimeout(
    config: InitResponse,
    network: AdPartner,
    initAction: InitializationCoordinator,
): NetworkInitResult {
    // The initTimeout value is read as milliseconds, so 5000 means five seconds.
    val timeOutMillis = config.initTimeout.milliseconds
    // On expiry withTimeoutOrNull cancels the block and yields null, which the elvis branch
    // replaces.
    return withTimeoutOrNull(timeOutMillis) {
        initAction.initNetwork(network, initAction.clock.now())
    } ?: NetworkInitResult.create(
        network.name,
        AdapterLoadError.InitTimeout.error(),
    )
}
