/*
 * Turns the init status stream into the A/B test list. A success loads the tests and forced
 * groups, a failure publishes an empty list, and other statuses change nothing. The force and
 * reset actions find the test by its position in the last published list, call the matching
 * action, then reload the whole list. All work runs in the given scope, and onCleared cancels that
 * scope, which ends the status collection.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.action.ForceABTestGroup
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.action.GetABTests
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.action.ResetABTestGroup
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action.GetInitializationStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.InitializationStatus
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The A/B tests once the debugging suite's init has answered (none when it failed), refreshed
 * after every force or reset.
 */
internal class ABTestViewModel(
    private val getInitializationStatus: GetInitializationStatus,
    private val getABTests: GetABTests,
    private val forceABTestGroup: ForceABTestGroup,
    private val resetABTestGroup: ResetABTestGroup,
    private val coroutineScope: CoroutineScope = CoroutineScope(CoroutineDispatchers().unconfinedDispatcher.value),
) : ABTestContract {

    // Null until the init has answered, so the screen keeps its spinner until then.
    private val abTestsState = MutableStateFlow<List<ABTestUI>?>(null)
    override val abTests: Flow<List<ABTestUI>> = abTestsState.filterNotNull()

    init {
        coroutineScope.launch {
            // The collection lasts until the scope is cancelled, so each later Succeeded reloads
            // the list again.
            getInitializationStatus.execute().collect { status ->
                when (status) {
                    InitializationStatus.Succeeded -> refresh()
                    InitializationStatus.Failed, InitializationStatus.SdkFailed -> abTestsState.value = emptyList()
                    else -> Unit
                }
            }
        }
    }

    override suspend fun forceGroup(position: Int, group: String) {
        // Positions refer to the list last published. An unknown position, or a list not yet
        // loaded, makes the call do nothing.
        val test = abTestsState.value?.getOrNull(position) ?: return
        forceABTestGroup.execute(test.id, group)
        refresh()
    }

    override suspend fun resetABTest(position: Int) {
        val test = abTestsState.value?.getOrNull(position) ?: return
        resetABTestGroup.execute(test.id)
        refresh()
    }

    override fun onCleared() {
        coroutineScope.cancel()
    }

    /**
     * Forced groups are keyed by the test id as a string, so id 7 looks up "7". A group counts as
     * forced only if its name equals that entry, and as current only if it equals the test's
     * userGroup. A test with no entry shows no forced group.
     */
    private suspend fun refresh() {
        val (tests, forcedGroups) = getABTests.execute()
        abTestsState.value = tests.map { test ->
            val forcedGroup = forcedGroups[test.id.toString()]
            ABTestUI(
                id = test.id,
                name = test.name,
                groups = test.groups.map { group ->
                    ABGroupUI(name = group, isUserGroup = group == test.userGroup, isForced = group == forcedGroup)
                },
            )
        }
    }
}
