package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope

/**
 * Storage of API response data in the shared preferences data store: the user context, as the
 * JSON of its UserContextDto under x3m_user_context. Its blocks are PersistSettingsAction (save),
 * FirstMappingLoader (read), PreferenceRemover (clear) and ClearCacheBlock (reset after an
 * unreadable value).
 */
internal class ApiResponseStorage(val dataStore: PreferencesDataStore) {

    val gson = Gson()

    @Suppress("UNCHECKED_CAST")
    suspend fun saveUserContext(context: UserContext) {
        dataStore.edit(PersistSettingsAction(this, context, null) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * The stored user context; null when none is stored. A value that can't be read is logged,
     * the store is reset and null is returned.
     */
    suspend fun loadUserContext(): UserContext? {
        val json = coroutineScope { FirstMappingLoader(this@ApiResponseStorage)(this) } as String? ?: return null
        return try {
            gson.fromJson(json, UserContextDto::class.java)?.toConfig()
        } catch (e: Exception) {
            XMediatorLogger.error(Category.TAG_DATA_STORE) { errorMessage(e) }
            ClearCacheBlock(this)()
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun clearUserContext() {
        dataStore.edit(PreferenceRemover(null) as suspend (MutablePreferences) -> Unit)
    }

    companion object {
        @JvmField
        val USER_CONTEXT_KEY = stringPreferencesKey("x3m_user_context")

        @JvmStatic
        fun errorMessage(e: Exception): String = "An error occurred while retrieving user context from DataStore: $e"
    }
}
