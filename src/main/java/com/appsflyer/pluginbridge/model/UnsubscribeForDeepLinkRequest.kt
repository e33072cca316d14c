package com.appsflyer.pluginbridge.model

/**
 * Parameterless request that the parser returns for "unsubscribeForDeepLink"; it reads no params.
 */
data object UnsubscribeForDeepLinkRequest : RpcRequest() {
    override val methodName: String = "unsubscribeForDeepLink"
}
