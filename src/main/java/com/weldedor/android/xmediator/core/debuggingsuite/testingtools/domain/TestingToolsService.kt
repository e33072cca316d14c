/*
 * Builds the list of testing tools to show by matching each tool's class names against the
 * partners' adapter classes, then confirming that one of those classes loads.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain

import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.repository.TestingToolsRepository
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.domain.X3MNetworkRepository

class TestingToolsService(
    private val networksRepository: X3MNetworkRepository,
    private val toolsRepository: TestingToolsRepository,
) {
    /**
     * Keeps the repository's order. For example, GoogleTestingTool lists two class names: if one
     * partner's adapterClass equals the second name, the first filter keeps the tool, and
     * isAvailable keeps it if either class loads.
     */
    fun fetchTestingTools(): List<TestingTool> {
        val dependencies = networksRepository.getPartners().map { it.className }
        val availableTestingTools = toolsRepository.get()
        return availableTestingTools
            .filter { testingTool ->
                // keeps the testing tool only if it declares dependencies and the app has at least one of them
                val dependenciesForTool = testingTool.classnames
                dependenciesForTool.isNotEmpty() && dependenciesForTool.any { it in dependencies }
            }
            .filter { it.isAvailable() }
    }
}
