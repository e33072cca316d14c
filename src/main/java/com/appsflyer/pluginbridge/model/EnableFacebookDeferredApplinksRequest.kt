/*
 * Request with one on/off flag, sent as enableFacebookDeferredApplinks.
 */
package com.appsflyer.pluginbridge.model

data class EnableFacebookDeferredApplinksRequest(
    val isEnabled: Boolean,
) : RpcRequest() {
    override val methodName: String = "enableFacebookDeferredApplinks"
}
