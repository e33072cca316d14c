package com.weldedor.android.xmediator.core.internal

/**
 * Hears each SDK session start (see SessionManager.listeners).
 */
internal interface Launchable {
    fun onSessionStart()
}
