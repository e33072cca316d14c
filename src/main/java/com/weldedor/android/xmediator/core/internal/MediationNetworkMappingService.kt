/*
 * Keeps the network name mappings in ConfigMapHolder current. updateMappings replaces them with
 * whatever the data source loads. restoreMappings installs a given map and, when the cache toggle
 * is on, also saves it through the same data source.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class MediationNetworkMappingService(
    private val remoteDataSource: MediationNamesRepository
) {

  suspend fun updateMappings() {
    remoteDataSource.loadMappings().also { mappings ->
      ConfigMapHolder.configMap = mappings
      XMediatorLogger.debug(Category.networkMapping) {
        "MediationNetworkMappingService#updateMappings: $mappings"
      }
    }
  }

  suspend fun restoreMappings(
      mappings: Map<String, MediationNetworkMapping>
  ) {
    XMediatorLogger.debug(Category.networkMapping) {
      "MediationNetworkMappingService#restoreMappings: $mappings"
    }
    // The map is installed before the optional save, so the in-memory mappings are set even if
    // saving fails.
    ConfigMapHolder.configMap = mappings

    if (XMediatorToggles.mediationNameMappingsCacheEnabled) {
      remoteDataSource.saveMappings(mappings)
    }
  }
}
