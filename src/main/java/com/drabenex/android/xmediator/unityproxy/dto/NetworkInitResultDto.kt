/*
 * Holds one network's initialization outcome; error is null on success.
 */
package com.drabenex.android.xmediator.unityproxy.dto

data class NetworkInitResultDto(
    val isSuccess: Boolean,
    val name: String,
    val error: InstanceErrorDto?
)
