package com.appsflyer.pluginbridge.model

/** Request to set OAID data. */
data class SetOaidDataRequest(val oaid: String) : RpcRequest() {
    init {
        // Only emptiness is checked, so an oaid of whitespace passes.
        require(oaid.isNotEmpty()) { "oaid cannot be empty" }
    }
    override val methodName: String = "setOaidData"
}
