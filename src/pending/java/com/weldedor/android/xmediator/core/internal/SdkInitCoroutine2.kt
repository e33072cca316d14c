/*
 * Awaits the cookie store provider's suspending calls before handing the activity, settings and
 * both result callbacks to the mediation initializer, so initialization starts only after those
 * calls return.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.InitSettings

internal class SdkInitCoroutine2(
    private val initializer: MediationInitializer,
    private val activity: Activity,
    private val settings: InitSettings,
    private val onSuccess: (InitResult) -> Unit,
    private val onError: (InitResult) -> Unit
) {
    suspend fun run() {
        ServiceLocator.cookieStoreProvider.runSuspend()
        ServiceLocator.cookieStoreProvider.runSuspend()
        initializer.startInitialization(activity, settings, onSuccess, onError)
    }
}
