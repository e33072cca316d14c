package com.drabenex.xmediator.core.api

import com.weldedor.android.xmediator.core.internal.ForegroundMonitor
import com.weldedor.android.xmediator.core.internal.RetryScheduler
import com.weldedor.android.xmediator.core.internal.ViewVisibilityState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Default factory that creates a refresh timer using the visibility of the banner and the
 * foreground state of the app as the condition for the timer to run.
 */
internal class DefaultRefreshTimerFactory(
    private val appVisibilityState: ForegroundMonitor = ForegroundMonitor()
) : RefreshTimerFactory {

    override fun create(
        coroutineContext: CoroutineContext,
        taskName: String,
        uuid: String,
        viewVisibilityStateFlow: StateFlow<ViewVisibilityState>
    ): RetryScheduler {
        // The timer may run only while the app is in the foreground and the view is Shown. combine
        // waits until both flows have a value, then re-evaluates whenever either one changes.
        val combined: Flow<Boolean> =
            appVisibilityState.foregroundFlow.combine(viewVisibilityStateFlow, ForegroundShownFilter()::invoke)
        return RetryScheduler(
            coroutineContext = coroutineContext,
            name = taskName,
            tag = uuid,
            scope = combined,
        )
    }
}
