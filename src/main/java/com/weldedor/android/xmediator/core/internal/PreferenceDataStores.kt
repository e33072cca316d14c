/*
 * Declares four preference DataStores as Context extension properties, each backed by its own
 * named file. The preferencesDataStore delegate keeps one store per file name, so every access
 * through any Context reaches the same instance. Each store has its own recovery function. When
 * the file cannot be parsed, that function logs an error under the dataStore category and returns
 * empty preferences, and the handler writes those over the corrupt file. Only the general store
 * gets a PreferencesDataStore wrapper here.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import android.content.ContextWrapper
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * A corrupt file here loses all of its keys, because recovery puts an empty set in its place
 * rather than any partial data.
 */
internal val Context.rawXMediatorDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "xmediator_datastore",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = ::recoverXMediatorPreferences
    )
)

internal val Context.rawWaterfallDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "xmediator_waterfall_datastore",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = ::recoverWaterfallPreferences
    )
)

internal val Context.rawCdnFallbackDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "xmediator_cdn_fallback_datastore",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = ::recoverCdnFallbackPreferences
    )
)

internal val Context.rawInitFallbackDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "xmediator_init_fallback_datastore",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = ::recoverInitFallbackPreferences
    )
)

/**
 * The exception message is interpolated as is, so a null message is printed as the text "null".
 */
private fun getXMediatorCorruptionMessage(ex: CorruptionException) =
    "Preference xmediator_datastore corrupted, replace with empty preferences. Error: ${ex.message}"

/**
 * An empty set is returned so that the corrupt file is replaced and later reads see missing keys
 * instead of throwing again.
 */
private fun recoverXMediatorPreferences(ex: CorruptionException): Preferences {
    XMediatorLogger.error(Category.dataStore) { getXMediatorCorruptionMessage(ex) }
    return emptyPreferences()
}

private fun getWaterfallCorruptionMessage(ex: CorruptionException) =
    "Preference xmediator_waterfall_datastore corrupted, replace with empty preferences. Error: ${ex.message}"

private fun recoverWaterfallPreferences(ex: CorruptionException): Preferences {
    XMediatorLogger.error(Category.dataStore) { getWaterfallCorruptionMessage(ex) }
    return emptyPreferences()
}

private fun getCdnFallbackCorruptionMessage(ex: CorruptionException) =
    "Preference xmediator_cdn_fallback_datastore corrupted, replace with empty preferences. Error: ${ex.message}"

private fun recoverCdnFallbackPreferences(ex: CorruptionException): Preferences {
    XMediatorLogger.error(Category.dataStore) { getCdnFallbackCorruptionMessage(ex) }
    return emptyPreferences()
}

private fun getInitFallbackCorruptionMessage(ex: CorruptionException) =
    "Preference xmediator_init_fallback_datastore corrupted, replace with empty preferences. Error: ${ex.message}"

private fun recoverInitFallbackPreferences(ex: CorruptionException): Preferences {
    XMediatorLogger.error(Category.dataStore) { getInitFallbackCorruptionMessage(ex) }
    return emptyPreferences()
}

/**
 * The wrapper is built on each call, but the raw store it wraps is the same shared instance every
 * time.
 */
internal fun ContextWrapper.getXMediatorDataStore() = PreferencesDataStore(rawXMediatorDataStore)
