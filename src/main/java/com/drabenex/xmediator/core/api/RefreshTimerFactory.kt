package com.drabenex.xmediator.core.api

import com.weldedor.android.xmediator.core.internal.RetryScheduler
import com.weldedor.android.xmediator.core.internal.ViewVisibilityState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.StateFlow

/**
 * Factory that helps in the creation of a [RetryScheduler] used by the auto refresh feature.
 */
fun interface RefreshTimerFactory {

    /**
     * As a fun interface it can be supplied as a lambda. The default combines view visibility with
     * app foreground state.
     */
    fun create(
        coroutineContext: CoroutineContext,
        taskName: String,
        uuid: String,
        viewVisibilityStateFlow: StateFlow<ViewVisibilityState>
    ): RetryScheduler
}
