package com.appsflyer.pluginbridge.model

/**
 * Parameterless request that the parser returns for "subscribeForDeepLink"; it reads no params.
 */
data object SubscribeForDeepLinkRequest : RpcRequest() {
    override val methodName: String = "subscribeForDeepLink"
}
