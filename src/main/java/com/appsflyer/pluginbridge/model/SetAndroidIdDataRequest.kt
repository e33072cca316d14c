/*
 * Describes a setAndroidIdData call; building it with an empty androidId throws
 * IllegalArgumentException.
 */
package com.appsflyer.pluginbridge.model

data class SetAndroidIdDataRequest(
    val androidId: String,
) : RpcRequest() {
    override val methodName: String = "setAndroidIdData"

    init {
        require(androidId.isNotEmpty()) { "androidId cannot be empty" }
    }
}
