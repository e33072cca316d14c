/*
 * Turns a lifecycle owner's state into a stream of foreground and background events. The observer
 * forwards later changes into the channel, the current state is sent once at start, and the
 * observer is removed when the channel closes.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drabenex.xmediator.core.domain.banner.AppVisibilityCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

internal suspend fun ProducerScope<LifecycleEvent>.produceAppVisibility(lifecycleOwner: LifecycleOwner, foregroundMonitor: ForegroundMonitor) {
    val observer = AppVisibilityCallback(this)
    lifecycleOwner.lifecycle.addObserver(observer)
    // Sends the state at start so collectors need not wait for the next transition; only RESUMED
    // or above counts as foreground.
    trySendBlocking(
        when {
            lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> LifecycleEvent.Foreground
            else -> LifecycleEvent.Background
        }
    )
    awaitClose {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
