package com.appsflyer.pluginbridge.model

/** Request to set out of store. */
data class SetOutOfStoreRequest(val sourceName: String) : RpcRequest() {
    init {
        // A source name made only of spaces still passes this check.
        require(sourceName.isNotEmpty()) { "sourceName cannot be empty" }
    }
    override val methodName: String = "setOutOfStore"
}
