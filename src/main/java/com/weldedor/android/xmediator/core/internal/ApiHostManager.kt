/*
 * Tracks the ordered API host list and the host in use, preferring in-memory values over those
 * from SessionRepository, which are loaded lazily once. switchHost advances and persists the host,
 * and saveHosts persists the list.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

internal class ApiHostManager(
    private val hostStore: HostStore,
) : HostSwitcher {
    private var savedHosts: ArrayList<String>? = null
    private var switchedHost: String? = null
    private val fallbackHostsLazy = lazy { hostStore.getHosts() ?: defaultHosts }
    private val fallbackHostLazy = lazy {
        // The first read of currentHost blocks its calling thread until the stored host loads.
        runBlocking(EmptyCoroutineContext) { hostStore.getCurrentHost() } ?: "https://api.primary.example"
    }

    override suspend fun switchHost(host: String) {
        val currentHost = this.currentHost
        // A report for a host that is no longer current is ignored, so repeated reports of one
        // failed host advance only once.
        if (host != currentHost) {
            XMediatorLogger.debug(Category.hosts) {
                "Attempted to switch with unmatching hosts to same host $host, $currentHost."
            }

            return
        }
        // With hosts [a, b, c], b gives c, c stays on c, and a host missing from the list gives a.
        val index = hosts.indexOf(host) + 1
        val newHost = if (index >= hosts.size) hosts.last() else hosts[index]
        XMediatorLogger.error(Category.hosts) {
            "Switching from $host to $newHost."
        }

        this.switchedHost = newHost
        hostStore.saveCurrentHost(newHost)
    }

    override suspend fun saveHosts(newHosts: ArrayList<String>) {
        // This returns early only for an identical non-empty list; an empty list is always saved
        // again.
        if (savedHosts.isNullOrEmpty().not() && savedHosts == newHosts) {
            return
        }
        XMediatorLogger.info(Category.hosts) {
            "Saving new hosts $newHosts"
        }

        savedHosts = newHosts
        hostStore.saveHosts(newHosts)
    }

    override val hosts: List<String>
        get() = savedHosts ?: fallbackHostsLazy.value

    override var currentHost: String
        get() = switchedHost ?: fallbackHostLazy.value
        set(value) {
            switchedHost = value
        }

    suspend fun saveCurrentHost(host: String) {
        hostStore.saveCurrentHost(host)
    }

    companion object {
        private val defaultHosts: List<String> = listOf(
            "https://api.primary.example",
            "https://api.secondary.example",
            "https://api.tertiary.example"
        )
    }
}
