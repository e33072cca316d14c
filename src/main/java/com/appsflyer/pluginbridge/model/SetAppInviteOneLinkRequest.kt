/*
 * Describes a setAppInviteOneLink call naming one link ID; an empty oneLinkId makes the
 * constructor throw IllegalArgumentException.
 */
package com.appsflyer.pluginbridge.model

data class SetAppInviteOneLinkRequest(
    val oneLinkId: String,
) : RpcRequest() {
    override val methodName: String = "setAppInviteOneLink"

    init {
        require(oneLinkId.isNotEmpty()) { "oneLinkId cannot be empty" }
    }
}
