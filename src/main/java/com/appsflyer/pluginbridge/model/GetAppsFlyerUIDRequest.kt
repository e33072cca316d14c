/*
 * Parameterless request that the parser returns for "getAppsFlyerUID"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object GetAppsFlyerUIDRequest : RpcRequest() {
    override val methodName: String = "getAppsFlyerUID"
}
