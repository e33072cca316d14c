package com.weldedor.android.xmediator.core.internal

/**
 * The ordered API hosts and the one in use; a failing host is switched for the next.
 */
internal interface HostSwitcher {
    val hosts: List<String>

    val currentHost: String

    suspend fun switchHost(host: String)

    suspend fun saveHosts(newHosts: ArrayList<String>)
}
