/*
 * Pings the given path and, if the ping returns true, makes the provider's first host current and
 * saves it. A false result or an IOException only logs a warning. The shared inFlight flag is
 * raised for the duration of the ping.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import java.io.IOException
import okhttp3.HttpUrl

internal class MainHostSwitchCoroutine(
    private val hostSwitcher: HostFailoverHandler,
    private val pingPath: String,
    private val mainHost: HttpUrl,
) {

    companion object {
        private fun successMessage(host: HttpUrl) = { "Successful ping, switching to main host $host." }
        private fun switchFailedMessage(host: HttpUrl) = { "Bad ping, couldn't switch to main host $host." }
        fun badPingMessage(e: IOException, host: HttpUrl) =
            { "Bad ping, error ${e::class.java}. Couldn't switch to main host $host." }
    }

    suspend fun run() {
        val tag = Category.TAG_HOST_CHECK
        try {
            // The flag is cleared again on both the normal path and the IOException path.
            hostSwitcher.inFlight.set(true)
            // Despite the variable name, a true result is what triggers the switch back to the
            // main host.
            val isBackupHostAvailable = hostSwitcher.pinger.ping(pingPath)
            hostSwitcher.inFlight.set(false)

            if (isBackupHostAvailable) {
                XMediatorLogger.debug(tag, successMessage(mainHost))
                // hosts.first() is taken as the main host and then saved; an empty hosts list
                // makes first() throw here, outside the IOException catch.
                hostSwitcher.hostProvider.currentHost = hostSwitcher.hostProvider.hosts.first()
                hostSwitcher.hostProvider.saveCurrentHost(hostSwitcher.hostProvider.currentHost)
            } else {
                XMediatorLogger.warning(tag, switchFailedMessage(mainHost))
            }
        } catch (e: IOException) {
            hostSwitcher.inFlight.set(false)
            XMediatorLogger.warning(tag, badPingMessage(e, mainHost))
        }
    }
}
