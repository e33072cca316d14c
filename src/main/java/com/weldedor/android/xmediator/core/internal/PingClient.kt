/*
 * Checks whether a host answers a ping endpoint, logging the target and the reply status under the
 * host-check category.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class PingClient(private val pingService: VersionedApi) {

    suspend fun ping(host: String): Boolean {
        XMediatorLogger.debug(
            Category.TAG_HOST_CHECK
        ) { "Pinging  host $host" }
        val pingEndpoint = "${host.trimEnd('/')}/xmediator/ping"
        val response = pingService.fetch(pingEndpoint)
        XMediatorLogger.debug(Category.TAG_HOST_CHECK) { "Ping response was ${response.body()?.status}" }
        // Only a body whose status is exactly "pong" counts as success, and a missing body gives
        // false.
        return response.body()?.status == "pong"
    }
}
