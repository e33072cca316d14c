/*
 * Describes an RpcRequest named logCrossPromoteImpression that requires a non-empty appId;
 * campaign is left unchecked and userParams may be null.
 */
package com.appsflyer.pluginbridge.model

data class LogCrossPromoteImpressionRequest(
    val appId: String,
    val campaign: String,
    val userParams: Map<String, String>?
): RpcRequest() {
    override val methodName = "logCrossPromoteImpression"
    
    init {
        require(appId.isNotEmpty()) { "appId cannot be empty" }
    }
}
