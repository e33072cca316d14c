/*
 * Describes a setCollectAndroidID call carrying only a Boolean flag, so there is nothing to
 * validate.
 */
package com.appsflyer.pluginbridge.model

data class SetCollectAndroidIDRequest(
    val isCollect: Boolean,
) : RpcRequest() {
    override val methodName: String = "setCollectAndroidID"
}
