/*
 * Wraps a preferences DataStore so that neither reads nor writes throw. A failing read flow emits
 * empty preferences, and a failing write is logged and returns empty preferences.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * A DataStore<Preferences> wrapper that catches and logs exceptions from write operations
 * instead of propagating them, returning empty preferences when a write fails.
 */
internal class SafeDataStore(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    /**
     * catch only intercepts upstream errors, and after emitting empty preferences the flow
     * completes instead of resuming the delegate.
     */
    override val data: Flow<Preferences> =
        delegate.data
            .catch { emit(emptyPreferences()) }

    override suspend fun updateData(
        transform: suspend (t: Preferences) -> Preferences
    ): Preferences =
        try {
            delegate.updateData(transform)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The warning carries only the exception summary; the full stack trace goes to debug
            // level.
            XMediatorLogger.warning(Category.dataStore) { writeErrorMessage(e) }
            XMediatorLogger.debug(Category.dataStore) { writeErrorDetails(e) }
            // Callers can't tell a failed write from a transform that produced empty preferences,
            // since both return an empty result.
            emptyPreferences()
        }

    private companion object {
        fun writeErrorDetails(e: Throwable) = "DataStore write failed: ${e.stackTraceToString()}"
        fun writeErrorMessage(e: Throwable) = "DataStore write failed: $e"
    }
}
