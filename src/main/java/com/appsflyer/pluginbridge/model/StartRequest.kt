/*
 * Requests "start"; awaitResponse defaults to false and is not validated.
 */
package com.appsflyer.pluginbridge.model

data class StartRequest(
    val awaitResponse: Boolean = false
) : RpcRequest() {

    override val methodName: String = "start"
}
