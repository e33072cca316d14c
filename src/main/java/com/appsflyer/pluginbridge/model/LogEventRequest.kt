/*
 * Describes an RpcRequest named logEvent whose eventName is checked when the object is built;
 * awaitResponse is false when omitted.
 */
package com.appsflyer.pluginbridge.model

data class LogEventRequest(
    val eventName: String,
    val eventValues: Map<String, Any>?,
    val awaitResponse: Boolean = false
): RpcRequest() {
    override val methodName = "logEvent"
    
    init {
        require(eventName.isNotEmpty()) { "eventName cannot be empty" }
        // The bound is inclusive, so a 255-character name passes and a 256-character name throws
        // IllegalArgumentException.
        require(eventName.length <= MAX_EVENT_NAME_LENGTH) { "eventName too long (max $MAX_EVENT_NAME_LENGTH)" }
    }
    
    private companion object {
        const val MAX_EVENT_NAME_LENGTH = 255
    }
}
