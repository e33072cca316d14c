/*
 * Turns each DataStore Preferences snapshot into a map of mediation network mappings and passes it
 * downstream. The stored JSON is parsed with Gson into serializable entries, and each entry
 * becomes a MediationNetworkMapping with its name and networks.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences

import com.drabenex.xmediator.core.infrastructure.repositories.MediationNetworkMappingSerializable
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.FlowCollector

private class MediationMappingsCollector(
    private val downstream: FlowCollector<Map<String, MediationNetworkMapping>>,
    private val mappingSource: MediationNamesRepository
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        runCatching {
            // A missing key parses as "{}", which gives an empty map that is still emitted.
            val mappingsJson = value[mappingSource.mappingsKey] ?: "{}"
            val mapType = object : TypeToken<MutableMap<String, MediationNetworkMappingSerializable>>() {}.type
            val mappings = mappingSource.gson.fromJson<MutableMap<String, MediationNetworkMappingSerializable>>(mappingsJson, mapType).mapValues {
                val dto = it.value
                MediationNetworkMapping(dto.name, dto.networks)
            }

            XMediatorLogger.debug(LogTag.TAG) {
                "Server mediation mappings loaded: $mappings"
            }
            mappings
        }.onSuccess {
            downstream.emit(it)
        }.onFailure {
            XMediatorLogger.warning(LogTag.TAG) {
                "Unable to load server mediation mapping: ${it.message}"
            }
        }
    }
}
