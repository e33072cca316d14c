package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation

import kotlinx.coroutines.flow.Flow

/**
 * What the A/B test screen observes and calls; tests are addressed by their list position.
 */
internal interface ABTestContract {
    val abTests: Flow<List<ABTestUI>>
    suspend fun forceGroup(position: Int, group: String)
    suspend fun resetABTest(position: Int)
    fun onCleared()
}

/**
 * The A/B test screen before the SDK is initialized: no tests, no actions.
 */
internal class ABTestNotInitialized : ABTestContract {
    override val abTests: Flow<List<ABTestUI>> = kotlinx.coroutines.flow.flowOf(emptyList())
    override suspend fun forceGroup(position: Int, group: String) {}
    override suspend fun resetABTest(position: Int) {}
    override fun onCleared() {}
}
