package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.ABTest

/**
 * The A/B tests the app takes part in, with the groups forced on this device by test id.
 */
internal class GetABTests(private val repository: ABTestService) {
    suspend fun execute(): Pair<List<ABTest>, Map<String, String>> =
        repository.getList() to repository.getForcedGroups().orEmpty()
}
