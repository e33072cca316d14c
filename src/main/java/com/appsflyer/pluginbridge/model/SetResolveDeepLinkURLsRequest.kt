package com.appsflyer.pluginbridge.model

/** Request to set resolve deep link URLs. */
data class SetResolveDeepLinkURLsRequest(val urls: List<String>) : RpcRequest() {
    init {
        // The list must be non-empty; the URLs in it are not checked.
        require(urls.isNotEmpty()) { "urls cannot be empty" }
    }
    override val methodName: String = "setResolveDeepLinkURLs"
}
