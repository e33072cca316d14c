/*
 * Request for generateInviteLink in which every link field and the map may be null; awaitResponse
 * is true when omitted.
 */
package com.appsflyer.pluginbridge.model

data class GenerateInviteLinkRequest(
    val channel: String?,
    val campaign: String?,
    val referrerName: String?,
    val referrerImageUrl: String?,
    val customerId: String?,
    val baseDeepLink: String?,
    val brandDomain: String?,
    val userParams: Map<String, String>?,
    val awaitResponse: Boolean = true,
) : RpcRequest() {
    override val methodName: String = "generateInviteLink"
}
