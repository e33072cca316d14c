/*
 * Carries device, network and advertising-id details as one log record; the first nine fields are
 * required, while the DNS, VPN and installer fields default to null so callers may leave them out.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceInfoLogDTO(
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("country") val country: String,
    @SerializedName("language") val language: String,
    @SerializedName("make") val make: String,
    @SerializedName("model") val model: String,
    @SerializedName("connection_type") val connectionType: String,
    @SerializedName("xifa") val xifa: String,
    @SerializedName("ifa") val ifa: String,
    @SerializedName("private_dns_active") val privateDnsActive: Boolean? = null,
    @SerializedName("private_dns_server") val privateDnsServer: String? = null,
    @SerializedName("dns_servers") val dnsServers: String? = null,
    @SerializedName("vpn_active") val vpnActive: Boolean? = null,
    @SerializedName("installer_package") val installerPackage: String? = null,
)
