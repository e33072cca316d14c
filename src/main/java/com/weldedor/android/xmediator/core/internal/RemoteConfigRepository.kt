/*
 * Stores the whole remote config as one JSON string in a DataStore preference and reads single
 * top-level values back as typed objects through Gson. Each call to saveRemoteConfig replaces the
 * previous config entirely. Both methods log failures and swallow them.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson
import kotlinx.coroutines.flow.first

internal class RemoteConfigRepository(private val dispatchers: PreferencesDataStore): RemoteConfigSource {

    private val gson: Gson = Gson()

    override suspend fun <T> getConfigValue(key: String, clazz: Class<T>): T? {
        val config = dispatchers.data.first()[REMOTE_CONFIG_KEY]
        return config?.let {
           return try {
               // The entry is serialized again and parsed into clazz because parsing into an
               // untyped Map yields Maps, Lists and Doubles. For example, {"limit": 3} gives 3.0,
               // which then reads as 3 for an Int class. A missing key serializes to "null" and
               // returns null. Null is also returned when nothing is stored or parsing fails.
               val map = gson.fromJson(it, Map::class.java) as Map<String, Any>
               val jsonValue: String = gson.toJson(map[key])
               gson.fromJson(jsonValue, clazz)
            } catch (e: Exception) {
                XMediatorLogger.error(Category.TAG_REMOTE_CONFIG) { "An error occurred while retreiving config $key" }
                XMediatorLogger.debug(Category.TAG_REMOTE_CONFIG) { "exception: $e" }
                null
            }
        }
    }

    suspend fun saveRemoteConfig(map: Map<String, Any?>) {
        try {
            dispatchers.edit { config ->
                config[REMOTE_CONFIG_KEY] = gson.toJson(map) as String
            }
        } catch (e: Exception) {
            XMediatorLogger.error(Category.TAG_REMOTE_CONFIG) { "An error occurred while saving remote config in repository" }
            XMediatorLogger.debug(Category.TAG_REMOTE_CONFIG) { "exception: $e" }
        }
    }

    companion object {
        private val REMOTE_CONFIG_KEY = stringPreferencesKey("remoteConfig")
    }
}
