/*
 * Generic immutable pairing of a string key with a value of type T.
 */
package com.drabenex.android.xmediator.unityproxy.dto

data class KeyValuePair<T>(
    val key: String,
    val value: T
)
