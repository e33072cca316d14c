package com.appsflyer.pluginbridge.model

/**
 * Parameterless request that the parser returns for "unregisterSessionReadyListener"; it reads no
 * params.
 */
data object UnregisterSessionReadyListenerRequest : RpcRequest() {
    override val methodName: String = "unregisterSessionReadyListener"
}
