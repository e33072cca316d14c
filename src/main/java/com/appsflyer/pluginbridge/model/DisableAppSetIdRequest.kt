/*
 * Parameterless request that the parser returns for "disableAppSetId"; it reads no params.
 */
package com.appsflyer.pluginbridge.model

data object DisableAppSetIdRequest : RpcRequest() {
    override val methodName: String = "disableAppSetId"
}
