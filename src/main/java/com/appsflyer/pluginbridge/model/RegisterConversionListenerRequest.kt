/*
 * Parameterless request that the parser returns for "registerConversionListener"; it reads no
 * params.
 */
package com.appsflyer.pluginbridge.model

data object RegisterConversionListenerRequest : RpcRequest() {
    override val methodName: String = "registerConversionListener"
}
