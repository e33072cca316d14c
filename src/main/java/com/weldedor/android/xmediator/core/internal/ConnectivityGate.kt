package com.weldedor.android.xmediator.core.internal

import android.app.Application
import kotlin.time.Duration
import kotlinx.coroutines.flow.StateFlow

/**
 * Tells whether the device is online. Reloads and retries wait on it; connectivityFlow emits each
 * change, starting from the current state.
 */
interface ConnectivityGate {

    fun initialize(application: Application)

    fun connectivityFlow(): StateFlow<Boolean>

    fun isConnected(): Boolean

    /**
     * Returns once the device is online, or false when the timeout passes first.
     */
    suspend fun awaitConnected(timeout: Duration): Boolean
}
