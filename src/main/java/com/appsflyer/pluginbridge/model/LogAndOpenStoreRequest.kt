/*
 * Describes an RpcRequest named logAndOpenStore in which only promotedAppId must be non-empty;
 * campaign may be empty and userParams null.
 */
package com.appsflyer.pluginbridge.model

data class LogAndOpenStoreRequest(
    val promotedAppId: String,
    val campaign: String,
    val userParams: Map<String, String>?
): RpcRequest() {
    override val methodName = "logAndOpenStore"
    
    init {
        require(promotedAppId.isNotEmpty()) { "promotedAppId cannot be empty" }
    }
}
