/*
 * Starts the given AppInitContext from a suspending context.
 */
package com.weldedor.android.xmediator.core.internal

internal suspend fun runAdapter(runner: AppInitContext) {
    runner.start()
}
