/*
 * Holds a snapshot of device, display, network, memory, locale and installer data, each field
 * serialized under the JSON key named in its annotation.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

/**
 * All properties are private, so outside code reaches the values only through the generated
 * data-class members or the serializer. The web view, DNS, VPN and installer fields are nullable
 * and may be absent, while every other field must be given a value.
 */
internal data class DeviceDTO(
    @JsonKey("country") private val country: String,
    @JsonKey("ua") private val ua: String,
    @JsonKey("device_type") private val deviceType: String,
    @JsonKey("orientation") private val orientation: String,
    @JsonKey("make") private val make: String,
    @JsonKey("model") private val model: String,
    @JsonKey("os") private val os: String,
    @JsonKey("osv") private val osv: String,
    @JsonKey("osvr") private val osvr: String,
    @JsonKey("hwv") private val hwv: String,
    @JsonKey("h") private val h: Int,
    @JsonKey("w") private val w: Int,
    @JsonKey("ppi") private val ppi: Int,
    @JsonKey("ifa") private val ifa: String,
    @JsonKey("x_ifa") private val xifa: String,
    @JsonKey("connection_type") private val connectionType: String,
    @JsonKey("memory_total") private val memoryTotal: Int,
    @JsonKey("memory_free") private val memoryFree: Int,
    @JsonKey("memory_threshold") private val memoryThreshold: Int,
    @JsonKey("language") private val language: String,
    @JsonKey("web_view_package") private val webViewPackage: String?,
    @JsonKey("web_view_version") private val webViewVersion: String?,
    @JsonKey("carrier") private val carrier: String,
    @JsonKey("private_dns_active") private val privateDnsActive: Boolean?,
    @JsonKey("private_dns_server") private val privateDnsServer: String?,
    @JsonKey("dns_servers") private val dnsServers: String?,
    @JsonKey("vpn_active") private val vpnActive: Boolean?,
    @JsonKey("installer_package") private val installerPackage: String?,
) {
    // The empty companion object gives extension functions a receiver on DeviceDTO.Companion.
    companion object
}
