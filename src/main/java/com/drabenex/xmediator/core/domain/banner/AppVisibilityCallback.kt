/*
 * Forwards lifecycle pause and resume events into the producer scope's channel as
 * LifecycleEvent.Background and Foreground, so a flow built on that scope emits changes in app
 * visibility.
 */
package com.drabenex.xmediator.core.domain.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.weldedor.android.xmediator.core.internal.LifecycleEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class AppVisibilityCallback(private val scope: ProducerScope<LifecycleEvent>) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // trySendBlocking may block the lifecycle-dispatching thread until the channel accepts the
        // value; its result is ignored.
        scope.trySendBlocking(LifecycleEvent.Background)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        scope.trySendBlocking(LifecycleEvent.Foreground)
    }
}
