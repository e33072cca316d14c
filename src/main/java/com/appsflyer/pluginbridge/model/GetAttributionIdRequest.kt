/*
 * Parameterless request that the parser returns for "getAttributionId"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object GetAttributionIdRequest : RpcRequest() {
    override val methodName: String = "getAttributionId"
}
