package com.appsflyer.pluginbridge.model

/** Request to set min time between sessions. */
data class SetMinTimeBetweenSessionsRequest(val seconds: Int) : RpcRequest() {
    init {
        // Zero is allowed; a negative value throws when the request is constructed.
        require(seconds >= 0) { "seconds must be non-negative" }
    }
    override val methodName: String = "setMinTimeBetweenSessions"
}
