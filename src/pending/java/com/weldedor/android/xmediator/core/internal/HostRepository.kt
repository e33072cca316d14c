/*
 * Persists a list of hosts as a JSON string and a current host name through the
 * PreferencesDataStore wrapper. Reads decode that JSON with Gson. Writes go through DataStore edit
 * calls, and exceptions in the save methods are logged rather than thrown.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

class HostRepository(private val dataStore: PreferencesDataStore) : HostStore {

    companion object {
        private val SAVED_HOSTS_KEY = stringPreferencesKey("x3m_saved_hosts")
        private val CURRENT_HOST_KEY = stringPreferencesKey("x3m_current_host")
    }

    private val gson = Gson()

    /**
     * Blocks the calling thread until the first preferences snapshot arrives. Returns null when no
     * hosts are stored or when the stored JSON cannot be parsed.
     */
    override fun getSavedHosts(): List<HostVO>? {
        return runBlocking {
            dataStore.data.firstOrNull()?.get(SAVED_HOSTS_KEY)
        }?.let {
            val returnHosts: List<HostVO>? = try {
                // The anonymous TypeToken subclass keeps the generic List<HostVO> type at runtime,
                // so Gson builds HostVO elements instead of generic maps.
                val type: Type? = object : TypeToken<List<HostVO>?>() {}.type
                gson.fromJson<List<HostVO>?>(it, type)
            } catch (exception: Exception) {
                XMediatorLogger.error(Category.TAG_HOST_CHECK) { "An error occurred while retreiving hosts" }
                null
            }
            XMediatorLogger.debug(Category.TAG_HOST_CHECK) { "get all hosts: $returnHosts" }
            returnHosts
        }
    }

    override suspend fun saveHosts(hosts: ArrayList<HostVO>) {
        try {
            dataStore.edit { preferences ->
                val type = object : TypeToken<List<HostVO?>?>() {}.type
                preferences[SAVED_HOSTS_KEY] = gson.toJson(hosts, type)
            }
        } catch (exception: Exception) {
            XMediatorLogger.error(Category.TAG_HOST_STORAGE) { "An error occurred while saving hosts in repository" }
            XMediatorLogger.debug(Category.TAG_HOST_STORAGE) { "exception: $exception" }
        }
    }

    override suspend fun saveCurrentHost(host: String?) {
        try {
            dataStore.edit { preferences ->
                if (host != null) {
                    preferences[CURRENT_HOST_KEY] = host
                } else {
                    // Passing null removes the key, so a later read finds no current host rather
                    // than a stale one.
                    preferences.remove(CURRENT_HOST_KEY)
                }

            }
        } catch (exception: Exception) {
            XMediatorLogger.error(Category.TAG_HOST_STORAGE) { "An error occurred while saving current host in repository" }
            XMediatorLogger.debug(Category.TAG_HOST_STORAGE) { "exception: $exception" }
        }
    }
}
