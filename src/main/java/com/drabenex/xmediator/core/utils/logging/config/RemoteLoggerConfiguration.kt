package com.drabenex.xmediator.core.utils.logging.config

/**
 * Settings of the remote logger: the server the logs go to.
 */
class RemoteLoggerConfiguration(val server: ServerConfiguration) {

    override fun toString(): String = "endpoint: ${server.endpoint}"
}
