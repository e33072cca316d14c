/*
 * Loads one placement with default custom properties. It then passes the result to handleFillSync
 * inside backupQueue.runExclusive, so fill handling happens within that exclusive block.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import kotlinx.coroutines.CoroutineScope

internal class PlacementPrefetcher(
    private val placementContext: AdRepositoryFillerServiceDefault,
    private val placementId: String
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    val adLoadData = AdLoadData(placementId, CustomProperties())
    val result = placementContext.settings.load(adLoadData)
    placementContext.backupQueue.runExclusive("") {
      placementContext.handleFillSync(result, placementId)
    }
  }
}
