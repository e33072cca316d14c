/*
 * Holds the forced A/B test and a loading flag in two state flows that the menu observes. Both
 * onResume and resetABTest end in refresh, which sets loading, reads the first forced group and
 * clears loading. By default the scope runs on an unconfined dispatcher, and onCleared cancels it,
 * after which onResume launches nothing.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.action.ResetABTestGroup
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.domain.GetABTestWithForcedGroupsAction
import com.weldedor.android.xmediator.core.debuggingsuite.main.presentation.ForcedABTestUI
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Reads the forced A/B test group each time the menu comes back on screen and after a reset.
 */
internal class LoomitMainMenuViewModel(
    private val getABTestWithForcedGroups: GetABTestWithForcedGroupsAction,
    private val resetABTestGroup: ResetABTestGroup,
    private val coroutineScope: CoroutineScope = CoroutineScope(CoroutineDispatchers().unconfinedDispatcher.value),
) : LoomitMainMenuContract {

    private val forcedAbTestState = MutableStateFlow<ForcedABTestUI?>(null)
    override val forcedAbTest: Flow<ForcedABTestUI?> = forcedAbTestState
    private val loadingState = MutableStateFlow(false)
    override val isLoading: Flow<Boolean> = loadingState

    override fun onResume() {
        coroutineScope.launch { refresh() }
    }

    /**
     * Suspends in the caller's coroutine rather than the view model's scope, so the reset finishes
     * before the refreshed state is read.
     */
    override suspend fun resetABTest(abTestId: Int) {
        resetABTestGroup.execute(abTestId)
        refresh()
    }

    override fun onCleared() {
        coroutineScope.cancel()
    }

    private suspend fun refresh() {
        loadingState.value = true
        forcedAbTestState.value = getABTestWithForcedGroups.execute()
        loadingState.value = false
    }
}
