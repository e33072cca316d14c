package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService

/**
 * Removes the group forced on an A/B test, so the backend's group applies again from the next
 * start.
 */
internal class ResetABTestGroup(private val abTestService: ABTestService) {
    suspend fun execute(abTestId: Int) = abTestService.unforceGroup(abTestId)
}
