/*
 * Parameterless request that the parser returns for "getHostName"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object GetHostNameRequest : RpcRequest() {
    override val methodName: String = "getHostName"
}
