/*
 * Requests "stop" with the shouldStop flag, which has no default and no checks.
 */
package com.appsflyer.pluginbridge.model

data class StopRequest(
    val shouldStop: Boolean
) : RpcRequest() {

    override val methodName: String = "stop"
}
