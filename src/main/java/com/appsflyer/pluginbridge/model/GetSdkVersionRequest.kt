/*
 * Parameterless request that the parser returns for "getSdkVersion"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object GetSdkVersionRequest : RpcRequest() {
    override val methodName: String = "getSdkVersion"
}
