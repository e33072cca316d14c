/*
 * Request for addPushNotificationDeepLinkPath; construction throws IllegalArgumentException when
 * the deepLinkPath list is empty.
 */
package com.appsflyer.pluginbridge.model

data class AddPushNotificationDeepLinkPathRequest(val deepLinkPath: List<String>) :
    RpcRequest() {

    init {
        require(deepLinkPath.isNotEmpty()) {
            "deepLinkPath cannot be empty"
        }
    }

    override val methodName: String = "addPushNotificationDeepLinkPath"
}
