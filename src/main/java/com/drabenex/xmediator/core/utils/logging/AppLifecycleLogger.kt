/*
 * Logs an info line under the APP-LIFECYCLE category each time the whole app process moves between
 * foreground and background, by registering an observer on ProcessLifecycleOwner.
 */
package com.drabenex.xmediator.core.utils.logging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AppLifecycleLogger {

    private val category = Category("APP-LIFECYCLE")

    suspend fun subscribeToLifecycleEvents() {
        // Lifecycle.addObserver must be called on the main thread, hence the switch to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        }
    }

    /**
     * These are process-level ON_STOP and ON_START events, which fire for the app as a whole
     * rather than once per activity.
     */
    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onBackground() {
            XMediatorLogger.info(category) { "App sent to background" }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onForeground() {
            XMediatorLogger.info(category) { "App is now in foreground" }
        }
    }
}
