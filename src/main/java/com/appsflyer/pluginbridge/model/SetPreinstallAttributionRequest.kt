/*
 * Carries a media source, campaign and site id for the setPreinstallAttribution call.
 */
package com.appsflyer.pluginbridge.model

/** Request to set preinstall attribution. */
data class SetPreinstallAttributionRequest(
    val mediaSource: String,
    val campaign: String,
    val siteId: String
) : RpcRequest() {
    /**
     * Only mediaSource must be non-empty; campaign and siteId may be empty strings.
     */
    init {
        require(mediaSource.isNotEmpty()) { "mediaSource cannot be empty" }
    }
    override val methodName: String = "setPreinstallAttribution"
}
