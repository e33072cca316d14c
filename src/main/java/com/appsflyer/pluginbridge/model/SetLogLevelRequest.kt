/*
 * Carries a log level string for the setLogLevel call; an empty value makes construction throw
 * IllegalArgumentException.
 */
package com.appsflyer.pluginbridge.model

/** Request to set log level. */
data class SetLogLevelRequest(val logLevel: String) : RpcRequest() {
    init {
        require(logLevel.isNotEmpty()) { "logLevel cannot be empty" }
    }
    override val methodName: String = "setLogLevel"
}
