/*
 * Parameterless request that the parser returns for "getHostPrefix"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object GetHostPrefixRequest : RpcRequest() {
    override val methodName: String = "getHostPrefix"
}
