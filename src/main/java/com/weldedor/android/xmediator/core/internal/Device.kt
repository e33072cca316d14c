/*
 * Holds the device facts gathered for SDK initialization; InitializationRequest.toDto copies every
 * field by position into DeviceDTO.
 */
package com.weldedor.android.xmediator.core.internal

/**
 * The trailing nullable fields may stay null, and toDto passes those nulls through unchanged.
 */
internal data class Device(
    val country: String,
    val carrier: String,
    val ua: String,
    val deviceType: String,
    val orientation: String,
    val make: String,
    val model: String,
    val os: String,
    val osv: String,
    val osvr : String,
    val hwv: String,
    val h: Int,
    val w: Int,
    val ppi: Int,
    val ifa: String,
    val xifa: String,
    val connectionType: String,
    val memoryTotal: Int,
    val memoryFree: Int,
    val memoryThreshold: Int,
    val language: String,
    val webViewPackage: String?,
    val webViewVersion: String?,
    val privateDnsActive: Boolean?,
    val privateDnsServer: String?,
    val dnsServers: String?,
    val vpnActive: Boolean?,
    val installerPackage: String?,
)
