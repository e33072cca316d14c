/*
 * Wraps a named event and a nullable payload, stamped with the creation time in milliseconds and
 * an origin that defaults to android.
 */
package com.appsflyer.pluginbridge.model

data class RpcEvent(
    val event: String,
    val data: Any?,
    val timestamp: Long = System.currentTimeMillis(),
    val origin: String = "android",
)
