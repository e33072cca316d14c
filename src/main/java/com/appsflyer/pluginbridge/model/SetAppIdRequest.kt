/*
 * Describes a setAppId call; an empty appId fails construction with IllegalArgumentException from
 * require.
 */
package com.appsflyer.pluginbridge.model

data class SetAppIdRequest(
    val appId: String,
) : RpcRequest() {
    override val methodName: String = "setAppId"

    init {
        require(appId.isNotEmpty()) { "appId cannot be empty" }
    }
}
