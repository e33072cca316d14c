/*
 * Describes an RpcRequest named logInvite; construction throws IllegalArgumentException if channel
 * is empty, while eventParameters may be null.
 */
package com.appsflyer.pluginbridge.model

data class LogInviteRequest(
    val channel: String,
    val eventParameters: Map<String, String>?
): RpcRequest() {
    override val methodName = "logInvite"
    
    init {
        require(channel.isNotEmpty()) { "channel cannot be empty" }
    }
}
