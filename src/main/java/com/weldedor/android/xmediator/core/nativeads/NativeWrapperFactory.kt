package com.weldedor.android.xmediator.core.nativeads

import com.drabenex.xmediator.core.utils.shortUuid
import com.weldedor.android.xmediator.core.internal.AutoLoadScheduler
import com.weldedor.android.xmediator.core.internal.ConnectivityGate
import com.weldedor.android.xmediator.core.internal.RetryBackoff
import com.weldedor.android.xmediator.core.internal.RetryPolicies
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Makes the native ad of a placement for NativeAds, each with its own retry backoff, whose
 * scheduler waits while the app is offline or in the background.
 */
internal class NativeWrapperFactory(
    private val eventNotifier: NativeEventNotifier,
    private val connectivityGate: ConnectivityGate,
) {

    fun create(placementId: String): NativeWrapper {
        val placementScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val retryLoad = RetryBackoff(
            RetryPolicies.autoLoad,
            AutoLoadScheduler(
                placementScope,
                "native-retry",
                shortUuid(UUID.randomUUID()),
                connectivityGate,
                18,
            ),
        )
        return NativeWrapper(eventNotifier, placementId, retryLoad)
    }
}
