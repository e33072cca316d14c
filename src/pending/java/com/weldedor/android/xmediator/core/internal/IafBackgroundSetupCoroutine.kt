/*
 * Resets the IAF background activity control, starts the activity on the main dispatcher, suspends
 * until the activity reports finished, then starts the service on main.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import kotlinx.coroutines.withContext

internal suspend fun setupIafBackground(host: IafBackgroundLauncher, activity: Activity) {
    IAFBackgroundActivityControl.reset()

    // Launch Activity
    val dispatchers = host.dispatchers

    withContext(dispatchers.mainDispatcher.value) {
        startIafActivity(activity)
    }

    // Suspend
    IAFBackgroundActivityControl.awaitActivityFinished()

    withContext(dispatchers.mainDispatcher.value) {
        startService(host)
    }
}
