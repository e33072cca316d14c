package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import java.io.IOException

import unnamed.ComponentKey

internal class MainHostSwitchCoroutine(
    private val hostSwitcher: MainHostBatchSender,
    private val pingPath: String,
    private val mainHost: ComponentKey,
) {

    /**
     * Messages are lambdas, so each string is built only when the lambda is invoked.
     */
    companion object {
        private fun successMessage(host: ComponentKey) = { "Successful ping, switching to main host $host." }
        private fun switchFailedMessage(host: ComponentKey) = { "Bad ping, couldn't switch to main host $host." }
        private fun badPingMessage(e: IOException, host: ComponentKey) =
            { "Bad ping, error ${e::class.java}. Couldn't switch to main host $host." }
    }

    /**
     * The ping result is treated as backup availability, and on success the host is reset to the
     * first configured one.
     */
    suspend fun run() {
        val tag = HostCheckTags.category
        try {
            // The pinging flag is raised only around the ping call and is cleared on both the
            // normal path and the IOException path.
            hostSwitcher.pinging.set(true)
            val isBackupHostAvailable = hostSwitcher.pingClient.ping(pingPath)
            hostSwitcher.pinging.set(false)

            if (isBackupHostAvailable) {
                XMediatorLogger.debug(tag, successMessage(mainHost))
                hostSwitcher.switcher.currentHost = hostSwitcher.switcher.hosts.first()
                // The host is saved after assignment, so the main host is restored later, not just
                // held for this session.
                hostSwitcher.switcher.saveCurrentHost(hostSwitcher.switcher.currentHost)
            } else {
                XMediatorLogger.warning(tag, switchFailedMessage(mainHost))
            }
        } catch (e: IOException) {
            hostSwitcher.pinging.set(false)
            XMediatorLogger.warning(tag, badPingMessage(e, mainHost))
        }
    }
}
