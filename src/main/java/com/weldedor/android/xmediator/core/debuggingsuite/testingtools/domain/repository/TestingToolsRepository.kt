package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.repository

import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingTool

// The third-party testing tools the suite knows how to open.
interface TestingToolsRepository {
    fun get(): List<TestingTool>
}
