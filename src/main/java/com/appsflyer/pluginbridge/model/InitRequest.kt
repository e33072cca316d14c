/*
 * Request for init; an empty devKey makes construction throw IllegalArgumentException.
 */
package com.appsflyer.pluginbridge.model

data class InitRequest(val devKey: String) : RpcRequest() {

    init {
        require(devKey.isNotEmpty()) { "devKey cannot be empty" }
    }

    override val methodName: String = "init"
}
