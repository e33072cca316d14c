/*
 * Supplies a fixed list of four testing tools, in a set order, through the TestingToolsRepository
 * interface. get returns the same list instance on every call.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.infrastructure

import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingTool
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.repository.TestingToolsRepository

internal class DefaultTestingToolsRepository : TestingToolsRepository {
    private val tools = listOf(
        TestingTool.GoogleTestingTool,
        TestingTool.MaxTestingTool,
        TestingTool.LevelPlayTestingTool,
        TestingTool.FairBidTestingTool
    )

    override fun get(): List<TestingTool> = tools
}
