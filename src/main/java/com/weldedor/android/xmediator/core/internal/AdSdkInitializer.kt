package com.weldedor.android.xmediator.core.internal

import android.app.Application
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the network the SDK's loads need is there: the current state, its changes, and a wait
 * for it with a timeout. The retry gates hold retries while it is missing.
 */
internal interface AdSdkInitializer {
    suspend fun waitForInit(timeout: Duration)

    fun init(application: Application)

    fun isInitialized(): Boolean

    val stateFlow: MutableStateFlow<State>

    /**
     * One reading: whether the network is there.
     */
    data class State(val isInitialized: Boolean)
}
