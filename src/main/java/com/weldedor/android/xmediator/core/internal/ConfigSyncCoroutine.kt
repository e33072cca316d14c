/*
 * Calls destroy on the AdapterLoader2 it is handed, and nothing else.
 */
package com.weldedor.android.xmediator.core.internal

internal class ConfigSyncCoroutine {
    suspend fun run(store: AdapterLoader2) {
        store.destroy()
    }
}
