package com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Which restart banner the A/B test card shows: none, the one after forcing a group or the one
 * after resetting it.
 */
internal enum class RestartBannerState {
    NONE,
    AFTER_FORCE_SET,
    AFTER_RESET,
}

/**
 * The restart banner state the main menu and the A/B test screen share for the process.
 */
internal object RestartBannerStateStore {
    private val mutableState = MutableStateFlow(RestartBannerState.NONE)
    val state: StateFlow<RestartBannerState> = mutableState

    fun setState(state: RestartBannerState) {
        mutableState.value = state
    }

    fun clear() {
        mutableState.value = RestartBannerState.NONE
    }
}
