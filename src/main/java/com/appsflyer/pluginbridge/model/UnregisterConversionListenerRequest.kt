package com.appsflyer.pluginbridge.model

/**
 * Parameterless request that the parser returns for "unregisterConversionListener"; it reads no
 * params.
 */
data object UnregisterConversionListenerRequest : RpcRequest() {
    override val methodName: String = "unregisterConversionListener"
}
