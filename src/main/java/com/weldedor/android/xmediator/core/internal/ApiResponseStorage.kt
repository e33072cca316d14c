package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.flow.firstOrNull

/**
 * Storage of API response data in the shared preferences data store: the user context, as JSON
 * under x3m_user_context.
 */
internal class ApiResponseStorage(private val store: PreferencesDataStore) {

    private val gson = Gson()

    suspend fun saveUserContext(context: UserContext) {
        store.edit { it[USER_CONTEXT_KEY] = gson.toJson(context) }
    }

    /**
     * The stored user context; null when none is stored.
     */
    suspend fun loadUserContext(): UserContext? =
        store.data.firstOrNull()?.get(USER_CONTEXT_KEY)?.let { gson.fromJson(it, UserContext::class.java) }

    suspend fun clearUserContext() {
        store.edit { it.remove(USER_CONTEXT_KEY) }
    }

    private companion object {
        val USER_CONTEXT_KEY = stringPreferencesKey("x3m_user_context")
    }
}
