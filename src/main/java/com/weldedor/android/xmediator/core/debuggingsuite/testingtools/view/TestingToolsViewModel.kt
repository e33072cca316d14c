/*
 * Holds the testing tools as a state flow that starts empty and is filled synchronously, once,
 * from GetAvailableTools during construction. The activity builds a new view model in each
 * onCreate, and onCleared does nothing.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.view

import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingTool
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.action.GetAvailableTools
import kotlinx.coroutines.flow.MutableStateFlow

internal class TestingToolsViewModel(
    getAvailableTools: GetAvailableTools
) {
    val testingTools = MutableStateFlow(
        emptyList<TestingTool>()
    )

    init {
        testingTools.value = getAvailableTools.execute()
    }

    fun onCleared() = Unit
}
