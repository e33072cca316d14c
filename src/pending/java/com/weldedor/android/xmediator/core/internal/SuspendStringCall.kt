/*
 * Fetches the settings entry for one fixed key from the disk cache.
 */
package com.weldedor.android.xmediator.core.internal

internal class SuspendStringCall(
    private val store: DiskCache,
    private val key: String,
) {
    suspend operator fun invoke() = store.settings.fetch(key)
}
