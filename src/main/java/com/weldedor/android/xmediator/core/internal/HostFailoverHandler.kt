/*
 * Watches HTTP results for the API host and triggers failover checks, ignoring events for any host
 * other than the current one. On the current host, an I/O failure or a response without an
 * x3m-hosts header launches a ping check of that host. A response with the header launches a
 * host-list submission and may start a one-time main-host check when x3m-host-strategy asks for
 * it. Checks run in the handler's own scope, and ping checks are launched only while inFlight
 * reads false.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Response

internal class HostFailoverHandler(
    internal val hostProvider: ApiHostManager,
    internal val pinger: PingClient,
    dispatchers: CoroutineDispatchers
) : HttpCallback {

    /**
     * SupervisorJob keeps one failed check from cancelling the scope and blocking later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.defaultDispatcher.value)
    /**
     * Set to false on the first check-main strategy and never reset here, so that check happens at
     * most once per handler.
     */
    private val canCheckMainHost = AtomicBoolean(true)
    internal val inFlight = AtomicBoolean(false)

    override fun getPath(): String = hostProvider.currentHost

    override fun onFailure(e: IOException, url: HttpUrl) {
        val host = url.host
        // The current host is re-read on every call, so a host switch between request and callback
        // makes the event count as a previous host's.
        val currentHost = getPath().toHttpUrl()
        if (host != currentHost.host) {
            XMediatorLogger.debug(Category.hostFailover) { previousHostMessage() }
            return
        }
        // Unknown-host errors are skipped only while the toggle is on; otherwise they trigger a
        // ping like any other I/O error.
        if (XMediatorToggles.excludeUnknownHostExceptionEnabled && e is UnknownHostException) {
            XMediatorLogger.debug(Category.hostFailover) { excludedErrorMessage(e) }
            return
        }

        XMediatorLogger.warning(Category.hostFailover) { hostProblemMessage(e, url) }

        val originalHost = host.ensureHttps()
        if (!inFlight.get()) {
            scope.launch { HostPingCheck(handler = this@HostFailoverHandler, host = originalHost).check() }
        }
    }

    override fun onResponse(response: Response, url: HttpUrl) {
        val host = url.host
        val currentHost = getPath().toHttpUrl()
        if (host == currentHost.host) {
            response.header("x3m-hosts").let { headerHostList ->
                if (headerHostList.isNullOrEmpty()) {
                    XMediatorLogger.warning(Category.hostFailover) { noHeaderMessage(url, response) }
                    val originalHost = host.ensureHttps()
                    if (!inFlight.get()) {
                        scope.launch { HostPingCheck(this@HostFailoverHandler, originalHost).check() }
                    }
                } else {
                    scope.launch {
                        TriggerListSubmitCoroutine(this@HostFailoverHandler, headerHostList).submit()
                    }
                    // Runs right after the submission is launched, without waiting for it to
                    // finish.
                    switchToMainHost(response)
                }
            }
        }
    }

    private fun switchToMainHost(response: Response) {
        val strategy = response.header("x3m-host-strategy")
        // A missing header gives null, which never equals the case-sensitive check-main.
        if (strategy.equals("check-main", ignoreCase = false) && canCheckMainHost.compareAndSet(true, false)) {
            // The first configured host is taken as the main host; first() throws on an empty
            // list.
            val mainHost = hostProvider.hosts.first().toHttpUrl()
            val originalHost = mainHost.host.ensureHttps()
            XMediatorLogger.warning(Category.hostFailover) { switchingToMainHostMessage(originalHost) }
            if (!inFlight.get()) {
                scope.launch { MainHostSwitchCoroutine(this@HostFailoverHandler, originalHost, mainHost).run() }
            }
        }
    }

    internal fun String.ensureHttps(): String {
        return if (this.startsWith("https://")) {
            this
        } else "https://$this"
    }

    private fun previousHostMessage() = "Potential problem, but of a previous host, so ignoring."

    private fun excludedErrorMessage(e: IOException) = "Error ${e.javaClass} is Excluded, so ignoring."

    private fun hostProblemMessage(e: IOException, url: HttpUrl) = "Potential host problem, error ${e.javaClass} for $url. Will ping."

    private fun noHeaderMessage(url: HttpUrl, response: Response) = "Potential host problem, no x3m-hosts header found for $url - code: ${response.code}. Will ping."

    private fun switchingToMainHostMessage(host: String) = "Trying to switch to main host $host."
}
