/*
 * Parameterless request that the parser returns for "getOutOfStore"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object GetOutOfStoreRequest : RpcRequest() {
    override val methodName: String = "getOutOfStore"
}
