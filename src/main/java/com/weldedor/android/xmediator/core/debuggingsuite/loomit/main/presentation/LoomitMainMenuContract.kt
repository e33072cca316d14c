package com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.main.presentation.ForcedABTestUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * What the Loomit main menu observes and calls for its forced A/B test card.
 */
internal interface LoomitMainMenuContract {
    val forcedAbTest: Flow<ForcedABTestUI?>
    val isLoading: Flow<Boolean>
    fun onResume()
    suspend fun resetABTest(abTestId: Int)
    fun onCleared()
}

/**
 * The Loomit main menu before the SDK is initialized: no forced group, nothing loading.
 */
internal class LoomitMainMenuNotInitialized : LoomitMainMenuContract {
    override val forcedAbTest: Flow<ForcedABTestUI?> = flowOf(null)
    override val isLoading: Flow<Boolean> = flowOf(false)
    override fun onResume() {}
    override suspend fun resetABTest(abTestId: Int) {}
    override fun onCleared() {}
}
