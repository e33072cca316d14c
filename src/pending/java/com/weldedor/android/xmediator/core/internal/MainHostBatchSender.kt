/*
 * Handles the outcome of each request reported through RequestCallback, but only for requests sent
 * to the current host; results for older hosts are dropped. onFailure and onResponse compare the
 * request's host with hostSwitcher.currentHost and hand the network work to pingClient in
 * coroutines on an IO-backed scope, so neither callback blocks. Depending on the outcome,
 * pingClient pings the current host, takes a new host list from the x3m-hosts header, or switches
 * to the first listed host. Two atomic flags are shared across calls: paused stops pings and
 * switches from being launched, and canCheckMain lets the main-host switch start once.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ComponentKey
import unnamed.HttpResponse

private fun withHttps(host: String) = if (!host.startsWith("https://")) "https://$host" else host
private fun excludedErrorMessage(exception: IOException) = "Error ${exception.javaClass} is Excluded, so ignoring."
private fun missingHeaderMessage(url: ComponentKey, response: HttpResponse) =
    "Potential host problem, no x3m-hosts header found for $url - code: ${response.code}. Will ping."

private fun switchingToMainHostMessage(mainHost: String) = "Trying to switch to main host $mainHost."
private fun potentialHostProblemMessage(exception: IOException, url: ComponentKey) =
    "Potential host problem, error ${exception.javaClass} for $url. Will ping."

private fun previousHostIgnoredMessage() = "Potential problem, but of a previous host, so ignoring."

/**
 * Reacts to request results of the current host, pinging it or switching to the main host when needed.
 * @property hostSwitcher provides the current host and the list of hosts.
 * @property pingClient runs the pings and host updates.
 */
internal class MainHostBatchSender(
    private val hostSwitcher: HostSwitcher,
    private val pingClient: PingClient,
    dispatchers: CoroutineDispatchers,
) : RequestCallback {
    /**
     * Reads the switcher on each access, so the tag follows host changes.
     */
    override val tag get() = hostSwitcher.currentHost

    /**
     * SupervisorJob keeps a failed ping or update from cancelling the scope's other coroutines.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.ioDispatcher)
    private val canCheckMain = AtomicBoolean(true)

    private val paused = AtomicBoolean(false)

    override fun onFailure(ioException: IOException, url: ComponentKey) {
        val urlHost = url.host
        // Parsing the configured host down to its bare host lets it be compared with the URL's
        // host regardless of scheme or path.
        val currentHost = ComponentKey.HttpUrlBuilder().parse(null, hostSwitcher.currentHost).build().host
        if (urlHost != currentHost) {
            XMediatorLogger.debug(TAG) { previousHostIgnoredMessage() }
            return
        }

        // When the toggle is on, an unknown-host error is not treated as a problem with this host.
        if (XMediatorToggles.excludeUnknownHostExceptionEnabled) {
            if (ioException is UnknownHostException) {
                XMediatorLogger.debug(TAG) { excludedErrorMessage(ioException) }
                return
            }
        }
        XMediatorLogger.warning(TAG) { potentialHostProblemMessage(ioException, url) }
        // The ping targets the failing request's host, which equals the current host at this
        // point.
        val newHost = withHttps(urlHost)

        if (!paused.get()) {
            scope.launch {
                pingClient.ping(newHost)
            }
        }
    }

    override fun onResponse(response: HttpResponse, url: ComponentKey) {
        val headers = response.headers
        val urlHost = url.host
        val currentHost = ComponentKey.HttpUrlBuilder().parse(null, hostSwitcher.currentHost).build().host
        if (urlHost == currentHost) {
            // A response from the current host without host data is treated like a failure and
            // triggers a ping.
            if (headers.get("x3m-hosts").isNullOrEmpty()) {
                XMediatorLogger.warning(TAG) { missingHeaderMessage(url, response) }
                val newMainHost = withHttps(urlHost)

                if (!paused.get()) {
                    scope.launch {
                        pingClient.ping(newMainHost)
                    }
                }
            } else {
                val hostsHeader = headers.get("x3m-hosts")
                if (!hostsHeader.isNullOrEmpty()) {
                    // Unlike pings and switches, the host-list update is not gated by paused.
                    scope.launch {
                        pingClient.updateHosts(hostsHeader)
                    }
                }
                // Only reached when the response carried a host list.
                checkMainHost(response)
            }
        }
    }

    private fun checkMainHost(response: HttpResponse) {
        // Case-sensitive, and a missing header compares as not equal, so only an exact check-main
        // value proceeds.
        if (response.headers.get("x3m-host-strategy").equals("check-main", ignoreCase = false)
            && canCheckMain.compareAndSet(true, false)
        ) {
            // Cleared before the switch is launched, so the switch is tried at most once per
            // instance, even if later responses repeat the strategy header.
            // hostSwitcher.hosts must not be empty, since first() throws otherwise; its first
            // entry is taken as the main host.
            val mainHost = ComponentKey.HttpUrlBuilder().parse(null, hostSwitcher.hosts.first()).build()
            // Passes both the https form and the parsed URL to switchHost.
            val newMainHost = withHttps(mainHost.host)
            XMediatorLogger.warning(TAG) { switchingToMainHostMessage(newMainHost) }

            if (!paused.get()) {
                scope.launch {
                    pingClient.switchHost(newMainHost, mainHost)
                }
            }
        }
    }
}
