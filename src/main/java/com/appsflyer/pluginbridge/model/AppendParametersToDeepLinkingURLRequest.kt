/*
 * Request pairing the contains string with parameters; an empty contains throws
 * IllegalArgumentException, but an empty map is accepted.
 */
package com.appsflyer.pluginbridge.model

data class AppendParametersToDeepLinkingURLRequest(
    val contains: String,
    val parameters: Map<String, String>,
) : RpcRequest() {

    init {
        require(contains.isNotEmpty()) {
            "contains cannot be empty"
        }
    }

    override val methodName: String = "appendParametersToDeepLinkingURL"
}
