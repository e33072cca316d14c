package com.appsflyer.pluginbridge.model

/**
 * Base of every request the handler dispatches. It is sealed, so the handler's when covers every
 * request type without an else branch. methodName is the wire name the parser maps to the class.
 */
sealed class RpcRequest {
    abstract val methodName: String
}
