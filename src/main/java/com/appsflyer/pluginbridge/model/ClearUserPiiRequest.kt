/*
 * Parameterless request that the parser returns for "clearUserPii"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object ClearUserPiiRequest : RpcRequest() {
    override val methodName: String = "clearUserPii"
}
