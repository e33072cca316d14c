/*
 * Reads the stored segmentation retention settings from the preferences store as one JSON string
 * and converts them into a RetentionConfig. A missing entry or one that cannot be parsed gives
 * RetentionConfig.DEFAULT.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.stringPreferencesKey
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SegmentationConfigReader(
    private val dataSource: SafeDataStore,
    private val gson: Gson,
): ConfigReader {

    override suspend fun readConfiguration(): RetentionConfig {
        XMediatorLogger.debug(Category.segmentation) { readingConfigMessage() }
        // first() takes only the current snapshot, so the call does not wait for later updates to
        // the store.
        val data = dataSource.data.map { it[sessionConfigKey] }.first()
        return data?.let {
            // If the JSON is malformed or toConfig throws, the failure is logged as a warning and
            // turned into null, so the elvis operator falls back to DEFAULT instead of failing the
            // caller.
            try {
                gson.fromJson(data, SegmentationSessionConfigDTO::class.java)
                    .toConfig()
            } catch (e: Exception) {
                XMediatorLogger.warning(Category.segmentation) { readErrorMessage(e) }
                null
            }
        } ?: RetentionConfig.DEFAULT
    }

    private companion object {
        val sessionConfigKey = stringPreferencesKey("x3m_segmentation_session_config")

        fun readingConfigMessage() = "Reading configuration..."
        fun readErrorMessage(e: Exception) = "Could not read configuration: $e"
    }
}
