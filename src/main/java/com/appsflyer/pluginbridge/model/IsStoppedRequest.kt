/*
 * Parameterless request that the parser returns for "isStopped"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object IsStoppedRequest : RpcRequest() {
    override val methodName: String = "isStopped"
}
