/*
 * Carries a server bid as a map of named parameters whose values may be null.
 */
package com.weldedor.android.xmediator.core.internal

data class ServerBid(
    val params: Map<String, Any?>
)
