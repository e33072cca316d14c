/*
 * Names a plugin and its version for the setPluginInfo call.
 */
package com.appsflyer.pluginbridge.model

/** Request to set plugin info. */
data class SetPluginInfoRequest(
    val plugin: String,
    val pluginVersion: String
) : RpcRequest() {
    /**
     * The checks run in order, so an empty plugin is reported before an empty version.
     */
    init {
        require(plugin.isNotEmpty()) { "plugin cannot be empty" }
        require(pluginVersion.isNotEmpty()) { "pluginVersion cannot be empty" }
    }
    override val methodName: String = "setPluginInfo"
}
