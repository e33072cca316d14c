/*
 * Parameterless request that the parser returns for "onPause"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object OnPauseRequest : RpcRequest() {
    override val methodName: String = "onPause"
}
