/*
 * Holds a log server's endpoint and token, and checks that the endpoint parses as an http or https
 * URI with a non-blank host.
 */
package com.drabenex.xmediator.core.utils.logging.config

import java.net.URI

class ServerConfiguration(
    bulkEndpoint: String,
    val token: String,
) {
    val endpoint: String = bulkEndpoint

    fun isValidUrl() = runCatching {
        val url = URI(endpoint)
        val scheme = url.scheme
        val host = url.host
        (scheme == "http" || scheme == "https") && !host.isNullOrBlank()
    }.getOrElse { false }
}
