package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService

/**
 * Forces a group of an A/B test on this device; it applies from the next start.
 */
internal class ForceABTestGroup(private val abTestService: ABTestService) {
    suspend fun execute(abTestId: Int, group: String) = abTestService.forceGroup(abTestId, group)
}
