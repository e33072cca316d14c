/*
 * Runs the ServiceLocator startup action from a suspending context.
 */
package com.weldedor.android.xmediator.core.internal

internal suspend fun startup() {
    ServiceLocator.startupAction.run()
}
