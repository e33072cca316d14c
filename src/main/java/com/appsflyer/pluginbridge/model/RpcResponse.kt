/*
 * Closed set of call outcomes: a typed result, a status code with a message, or success with no
 * value, so a when over it can be exhaustive.
 */
package com.appsflyer.pluginbridge.model

sealed class RpcResponse {
    data class Success<T>(val result: T) : RpcResponse()
    data class Error(val statusCode: Int, val message: String) : RpcResponse()
    data object VoidSuccess : RpcResponse()
}
