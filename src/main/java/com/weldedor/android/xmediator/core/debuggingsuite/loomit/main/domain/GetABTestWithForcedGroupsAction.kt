package com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.domain

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService
import com.weldedor.android.xmediator.core.debuggingsuite.main.presentation.ForcedABTestUI

/**
 * The first A/B test with a group forced on this device, or null when none is forced. The A/B
 * tests carry no mediators, so none are listed.
 */
internal class GetABTestWithForcedGroupsAction(private val abTestService: ABTestService) {
    suspend fun execute(): ForcedABTestUI? {
        val (abTestId, group) = abTestService.getForcedGroups()?.entries?.firstOrNull() ?: return null
        return ForcedABTestUI(abTestId = abTestId.toInt(), group = group, mediators = emptyList())
    }
}
