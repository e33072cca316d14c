/*
 * Parameterless request that the parser returns for "registerSessionReadyListener"; it reads no
 * params.
 */
package com.appsflyer.pluginbridge.model

data object RegisterSessionReadyListenerRequest : RpcRequest() {
    override val methodName: String = "registerSessionReadyListener"
}
