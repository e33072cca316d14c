package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingTool
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingToolsService

// The third-party testing tools this app can open: those of its partners whose SDK is present.
internal class GetAvailableTools(
    private val testingToolsService: TestingToolsService,
) {
    fun execute(): List<TestingTool> = testingToolsService.fetchTestingTools()
}
