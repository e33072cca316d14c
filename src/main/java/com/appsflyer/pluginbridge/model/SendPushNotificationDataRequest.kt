/*
 * Describes a sendPushNotificationData call carrying campaign, pid, a retargeting flag and an
 * optional, nullable map of extra parameters.
 */
package com.appsflyer.pluginbridge.model

data class SendPushNotificationDataRequest(
    val campaign: String,
    val pid: String,
    val isRetargeting: Boolean,
    val additionalParameters: Map<String, Any>?,
) : RpcRequest() {
    override val methodName: String = "sendPushNotificationData"

    /**
     * Checks run in order, so when both strings are empty only the campaign message is thrown.
     */
    init {
        require(campaign.isNotEmpty()) { "campaign cannot be empty" }
        require(pid.isNotEmpty()) { "pid cannot be empty" }
    }
}
