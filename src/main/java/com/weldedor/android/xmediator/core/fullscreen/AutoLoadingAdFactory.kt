/*
 * Creates one auto-loading fullscreen controller per placement, each with its own retry machinery.
 * Every call builds a fresh supervisor scope on the main dispatcher, a random scheduler id, and an
 * AutoLoadScheduler wrapped in RetryBackoff with the auto-load policy. As a result, retry state is
 * never shared between placements.
 */
package com.weldedor.android.xmediator.core.fullscreen

import com.drabenex.xmediator.core.utils.shortUuid
import com.weldedor.android.xmediator.core.internal.AutoLoadScheduler
import com.weldedor.android.xmediator.core.internal.ConnectivityGate
import com.weldedor.android.xmediator.core.internal.RetryBackoff
import com.weldedor.android.xmediator.core.internal.RetryPolicies

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class AutoLoadingAdFactory<T>(
    private val fullscreenWrapperFactory: FullscreenWrapperFactory<T>,
    private val connectivityGate: ConnectivityGate,
) {

    fun create(placementId: String): AutoLoadingFullscreen<T> {
        // SupervisorJob keeps one failed child coroutine from cancelling the others in this scope,
        // and Dispatchers.Main runs its work on the main thread.
        val placementScope = CoroutineScope(
            SupervisorJob() +
                Dispatchers.Main
        )
        val delayPolicy = RetryPolicies.autoLoad
        // Random on every call, so each placement's scheduler gets a distinct id.
        val schedulerId = shortUuid(UUID.randomUUID())

        val retryBackoff = RetryBackoff(
            delayPolicy,
            AutoLoadScheduler(
                placementScope,
                "autoload-retry",
                schedulerId,
                connectivityGate,
                18,
            ),
        )

        return AutoLoadingFullscreen(
            fullscreenWrapperFactory = fullscreenWrapperFactory,
            placementId = placementId,
            retry = retryBackoff,
            connectivityGate = connectivityGate,
        )
    }
}
