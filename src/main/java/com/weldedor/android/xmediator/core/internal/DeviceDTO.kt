/*
 * Holds a snapshot of device, display, network, memory, locale and installer data, each field
 * serialized under the JSON key named in its annotation.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so outside code reaches the values only through the generated
 * data-class members or the serializer. The web view, DNS, VPN and installer fields are nullable
 * and may be absent, while every other field must be given a value.
 */
internal data class DeviceDTO(
    @SerializedName("country") private val country: String,
    @SerializedName("ua") private val ua: String,
    @SerializedName("device_type") private val deviceType: String,
    @SerializedName("orientation") private val orientation: String,
    @SerializedName("make") private val make: String,
    @SerializedName("model") private val model: String,
    @SerializedName("os") private val os: String,
    @SerializedName("osv") private val osv: String,
    @SerializedName("osvr") private val osvr: String,
    @SerializedName("hwv") private val hwv: String,
    @SerializedName("h") private val h: Int,
    @SerializedName("w") private val w: Int,
    @SerializedName("ppi") private val ppi: Int,
    @SerializedName("ifa") private val ifa: String,
    @SerializedName("x_ifa") private val xifa: String,
    @SerializedName("connection_type") private val connectionType: String,
    @SerializedName("memory_total") private val memoryTotal: Int,
    @SerializedName("memory_free") private val memoryFree: Int,
    @SerializedName("memory_threshold") private val memoryThreshold: Int,
    @SerializedName("language") private val language: String,
    @SerializedName("web_view_package") private val webViewPackage: String?,
    @SerializedName("web_view_version") private val webViewVersion: String?,
    @SerializedName("carrier") private val carrier: String,
    @SerializedName("private_dns_active") private val privateDnsActive: Boolean?,
    @SerializedName("private_dns_server") private val privateDnsServer: String?,
    @SerializedName("dns_servers") private val dnsServers: String?,
    @SerializedName("vpn_active") private val vpnActive: Boolean?,
    @SerializedName("installer_package") private val installerPackage: String?,
) {
    // The empty companion object gives extension functions a receiver on DeviceDTO.Companion.
    companion object
}
