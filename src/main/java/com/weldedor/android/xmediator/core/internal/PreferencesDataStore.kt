/*
 * Wraps a preferences DataStore so that storage faults do not reach callers. I/O failures while
 * reading become a single empty preferences emission. Write failures are logged and reported as
 * empty preferences instead of being thrown. Otherwise every call passes straight through to the
 * wrapped store.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class PreferencesDataStore(private val dataStore: DataStore<Preferences>) :
    DataStore<Preferences> {

    /**
     * Only IOException is replaced; any other exception is rethrown to whoever collects the flow.
     */
    override val data: Flow<Preferences> = dataStore.data.catch { exception ->
        if (exception is IOException) {
            XMediatorLogger.debug(Category.TAG_DATA_STORE) { exception.toPrintableString() }
            emit(emptyPreferences())
        } else {
            throw exception
        }
    }

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return try {
            dataStore.updateData(transform)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            XMediatorLogger.warning(Category.TAG_DATA_STORE) { "DataStore write failed: $exception" }
            XMediatorLogger.debug(Category.TAG_DATA_STORE) { "DataStore write failed: ${exception.toPrintableString()}" }
            emptyPreferences()
        }
    }
}

private fun Throwable.toPrintableString(): String = stackTraceToString()
