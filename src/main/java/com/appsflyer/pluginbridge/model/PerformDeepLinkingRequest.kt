/*
 * Describes a performDeepLinking call for one URL, with session triggering off unless the caller
 * asks for it.
 */
package com.appsflyer.pluginbridge.model

data class PerformDeepLinkingRequest(
    val url: String,
    val shouldTriggerSession: Boolean = false,
) : RpcRequest() {
    override val methodName: String = "performDeepLinking"

    init {
        // require throws IllegalArgumentException here, so no instance can hold an empty url.
        require(url.isNotEmpty()) { "url cannot be empty" }
    }
}
