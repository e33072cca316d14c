package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity
import kotlinx.coroutines.withContext

// Waits until the IAF background activity is ready, then continues on the handler's dispatcher.
internal class IafBackgroundCoroutine(
    private val handler: IafBackgroundHandler,
) {
    suspend fun run() {
        val readyLatch = IAFBackgroundActivity.readyDeferred
        // Suspends until ready, so the dismiss action is only created afterwards, on the main
        // dispatcher.
        awaitReady2()
        withContext(handler.dispatchers.mainDispatcher.value) {
            ShowDismissAction(handler)
        }
    }
}
