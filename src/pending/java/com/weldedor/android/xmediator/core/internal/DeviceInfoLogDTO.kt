package com.weldedor.android.xmediator.core.internal

import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so those keys may be absent when decoding.
 */
@Serializable
internal data class DeviceInfoLogDTO(
    val deviceType: String,
    val osVersion: String,
    val country: String,
    val language: String,
    val make: String,
    val model: String,
    val connectionType: String,
    val xifa: String,
    val ifa: String,
    val privateDnsActive: Boolean? = null,
    val privateDnsServer: String? = null,
    val dnsServers: String? = null,
    val vpnActive: Boolean? = null,
    val installerPackage: String? = null,
)
