/*
 * Parameterless request that the parser returns for "isSessionReady"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object IsSessionReadyRequest : RpcRequest() {
    override val methodName: String = "isSessionReady"
}
