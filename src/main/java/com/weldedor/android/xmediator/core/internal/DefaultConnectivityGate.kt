/*
 * A ConnectivityGate that always reports a connection. isConnected and awaitConnected return true
 * at once, and awaitConnected never waits on its timeout. connectivityFlow hands out one shared
 * state that starts as TRUE.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object DefaultConnectivityGate : ConnectivityGate {

    @JvmField
    val connectivityState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override fun initialize(application: Application) {
        // Only checks the application for null; nothing is kept.
        application.javaClass
    }

    override fun connectivityFlow(): StateFlow<Boolean> = connectivityState

    override fun isConnected(): Boolean = true

    override suspend fun awaitConnected(timeout: Duration): Boolean = true
}
