/*
 * Parameterless request that the parser returns for "isPreInstalledApp"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object IsPreInstalledAppRequest : RpcRequest() {
    override val methodName: String = "isPreInstalledApp"
}
