/*
 * Pings one host through a failover handler. On a failed ping or an I/O error it asks the
 * handler's host provider to switch away from that host. The handler's in-flight flag is true
 * while the ping runs and is cleared before the host switch or the success log.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.io.IOException

internal class HostPingCheck(
    private val handler: HostFailoverHandler,
    private val host: String
) {

    suspend fun check() {
        try {
            handler.inFlight.set(true)
            val isPingSuccessful = handler.pinger.ping(host)
            handler.inFlight.set(false)
            if (!isPingSuccessful) {
                XMediatorLogger.warning(Category.hostFailover) { failureMessage() }
                (handler.hostProvider as ApiHostManager).switchHost(host)
            } else {
                XMediatorLogger.debug(Category.hostFailover) { successMessage(host) }
            }
        } catch (e: IOException) {
            // An I/O failure is handled like a bad ping: the warning names the exception class,
            // the in-flight flag is cleared and the host is switched.
            XMediatorLogger.warning(Category.hostFailover) { exceptionMessage(e) }
            handler.inFlight.set(false)
            (handler.hostProvider as ApiHostManager).switchHost(host)
        }
    }

    companion object {

        fun successMessage(host: String) = "Successful ping, keeping current host $host."

        fun failureMessage() = "Bad ping, switching to next current host"

        fun exceptionMessage(e: IOException) = "Exception ${e::class.java} when ping, switching to next current host"
    }
}
