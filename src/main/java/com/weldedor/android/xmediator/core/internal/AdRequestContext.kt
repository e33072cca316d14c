/*
 * Groups what one ad request needs into a single holder: the placement id, ad type, optional
 * banner size, and the dispatcher, config, mapping and event-tracking services.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.domain.context.ActivityProvider

internal class AdRequestContext(
    val placementId: String,
    val application: Application?,
    val adType: AdType,
    val bannerSize: Banner.Size?,
    val settings: CoroutineDispatchers,
    val configRepository: ConfigRepository,
    val mappingService: MediationNetworkMappingService,
    val eventTracker: AdOpportunityEventTracker,
) {
  /**
   * Read from the service locator once, when the context is built.
   */
  val activityProvider: ActivityProvider = ServiceLocator.activityProvider
}
