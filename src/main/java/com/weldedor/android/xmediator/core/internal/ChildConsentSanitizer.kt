/*
 * Looks up consent each time a device is sanitized and picks between a rebuilt Device and the one
 * passed in. The decision rests only on the child-directed flag, so every other consent value is
 * ignored here.
 */
package com.weldedor.android.xmediator.core.internal

/**
 * For child-directed consent, returns a copy of the device with its advertising id (ifa) set to an
 * empty string.
 * Every other field is copied over unchanged.
 */
internal class ChildConsentSanitizer(
    private val consentProvider: ConsentInfoProvider
) : AdRequestHandler {
    override suspend fun sanitize(device: Device): Device {
        val consentInfo = consentProvider.fetchConsentInformation()
        // Comparing against true means that only an explicit true triggers the rebuild; any other
        // value keeps the original device.
        return if (consentInfo.isChildDirected == true) {
            // Only ifa is blanked here; xifa and every other identifier are copied over unchanged.
            Device(
                country = device.country,
                carrier = device.carrier,
                ua = device.ua,
                deviceType = device.deviceType,
                orientation = device.orientation,
                make = device.make,
                model = device.model,
                os = device.os,
                osv = device.osv,
                osvr = device.osvr,
                hwv = device.hwv,
                h = device.h,
                w = device.w,
                ppi = device.ppi,
                ifa = "",
                xifa = device.xifa,
                connectionType = device.connectionType,
                memoryTotal = device.memoryTotal,
                memoryFree = device.memoryFree,
                memoryThreshold = device.memoryThreshold,
                language = device.language,
                webViewPackage = device.webViewPackage,
                webViewVersion = device.webViewVersion,
                privateDnsActive = device.privateDnsActive,
                privateDnsServer = device.privateDnsServer,
                dnsServers = device.dnsServers,
                vpnActive = device.vpnActive,
                installerPackage = device.installerPackage
            )
        } else {
            // The same instance is returned, so callers get no copy when the consent is not
            // child-directed.
            device
        }
    }
}
