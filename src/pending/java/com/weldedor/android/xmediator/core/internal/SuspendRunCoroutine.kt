/*
 * Runs the native autorefresh manager's ad refresh from a suspend function.
 */
package com.weldedor.android.xmediator.core.internal

internal class SuspendRunCoroutine(
    private val task: NativeAutorefreshManager
) {
    suspend fun run() {
        task.refreshNativeAd()
    }
}
