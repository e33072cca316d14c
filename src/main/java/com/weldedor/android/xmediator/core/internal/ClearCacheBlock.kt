/*
 * Empties the owner's whole DataStore in one edit, removing every key, not just one cache entry.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.edit

internal class ClearCacheBlock(private val owner: ApiResponseStorage) {
    suspend operator fun invoke() {
        owner.dataStore.edit {
            it.clear()
        }
    }
}
