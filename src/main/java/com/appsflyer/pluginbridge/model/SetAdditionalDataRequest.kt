/*
 * Describes a setAdditionalData call carrying a custom map; nothing is validated, so an empty map
 * is accepted.
 */
package com.appsflyer.pluginbridge.model

data class SetAdditionalDataRequest(
    val customData: Map<String, Any>,
) : RpcRequest() {
    override val methodName: String = "setAdditionalData"
}
