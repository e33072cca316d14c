/*
 * Parameterless request that the parser returns for "logSession"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object LogSessionRequest : RpcRequest() {
    override val methodName: String = "logSession"
}
