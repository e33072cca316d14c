/*
 * Persists the host list as a Gson JSON string and the current host as a plain string in
 * preferences, and reads the host list back synchronously. getHosts blocks the calling thread on
 * a read of the raw JSON, then decodes it; a missing value or a decode
 * failure yields null. Save failures are logged and swallowed, so callers never see an exception
 * from the save methods.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

internal class SessionRepository(private val dataStore: PreferencesDataStore) : HostStore {
    companion object {
        private val SAVED_HOSTS_KEY = stringPreferencesKey("x3m_saved_hosts")
        private val CURRENT_HOST_KEY = stringPreferencesKey("x3m_current_host")

        fun currentHostExceptionMessage(e: Exception) = "exception: $e"
        fun savingHostsErrorMessage() = "An error occurred while saving hosts in repository"
        fun savingCurrentHostErrorMessage() = "An error occurred while saving current host in repository"
        fun retrievingHostsErrorMessage() = "An error occurred while retreiving hosts"
        fun allHostsMessage(hosts: List<String>?) = "get all hosts: $hosts"
        fun exceptionMessage(e: Exception) = "exception: $e"
    }

    private val gson = Gson()

    override fun getHosts(): List<String>? {
        // Blocks the calling thread until the stored JSON, or null, is read.
        val json = runBlocking(EmptyCoroutineContext) {
            dataStore.data.firstOrNull()?.get(SAVED_HOSTS_KEY)
        }
        if (json == null) {
            return null
        }
        return try {
            // TypeToken keeps the List<String> element type that erasure would drop, so the JSON
            // ["a","b"] decodes to listOf("a","b").
            val type = object : TypeToken<List<String>>() {}.type
            gson.fromJson<List<String>>(json, type)
        } catch (e: Exception) {
            XMediatorLogger.error(Category.hosts) { retrievingHostsErrorMessage() }
            null
        }.also {
            XMediatorLogger.debug(Category.hosts) { allHostsMessage(it) }
        }
    }

    override suspend fun getCurrentHost(): String? = dataStore.data.firstOrNull()?.get(CURRENT_HOST_KEY)

    override suspend fun saveHosts(hosts: ArrayList<String>) {
        try {
            dataStore.edit { preferences ->
                val json = gson.toJson(hosts)
                preferences[SAVED_HOSTS_KEY] = json
            }
        } catch (e: Exception) {
            XMediatorLogger.error(Category.hostsStorage) { savingHostsErrorMessage() }
            XMediatorLogger.debug(Category.hostsStorage) { exceptionMessage(e) }
        }
    }

    override suspend fun saveCurrentHost(host : String) {
        try {
            dataStore.edit { preferences ->
                preferences[CURRENT_HOST_KEY] = host
            }
        } catch (e: Exception) {
            XMediatorLogger.error(Category.hostsStorage) { savingCurrentHostErrorMessage() }
            XMediatorLogger.debug(Category.hostsStorage) { currentHostExceptionMessage(e) }
        }
    }
}
