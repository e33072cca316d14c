/*
 * Builds the device section of requests. Provider values are gathered into a map keyed by strings,
 * and each field is read from it with a fallback default. A phone or tablet type is derived from
 * pixel size and density. The assembled Device goes through the sender's sanitize(). Within
 * collect() the providers are queried first, then the store supplies the persistent device id, and
 * only the sanitized Device is returned. The DNS server fields are read only when the network DNS
 * toggle is on.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The device section of requests and events, from the device info providers (the ConsentRepository
 * ServiceLocator builds once). The store must also be a DeviceIdStore and the sender a
 * ChildConsentSanitizer, because collect() casts them and would throw ClassCastException otherwise.
 */
internal class DeviceInfoCollector(
    store: DeviceInfoStore,
    sender: AdRequestHandler,
) : ConsentRepository {

    private val store = store
    private val sender = sender

    /**
     * Collects the device data from the info providers and hands it to the sender.
     */
    override suspend fun collect(): Device {
        // The provider classes are passed with CachePriority.UNSET. The result is a map keyed by
        // the string form of each key, which is what valueOrDefault reads.
        val items = DeviceInfoProviders.collect(
            listOf(
                SoftwareInfoProvider::class,
                CarrierInfoProvider::class,
                HardwareInfoProvider::class,
                NetworkProviderService::class,
                MemoryInfoProvider::class,
                MemoryCacheStore::class,
                WebViewInfoProvider::class
            ),
            CachePriority.UNSET
        )

        // Missing pixel or density values fall back to 0. A density of 0 makes getType divide by
        // zero. With zero pixels the size is NaN and the type is "phone"; with nonzero pixels it
        // is infinite and the type is "tablet".
        val height: Int = items.valueOrDefault(DeviceInfoKey.HARDWARE_PIXELS_HEIGHT, 0)
        val width: Int = items.valueOrDefault(DeviceInfoKey.HARDWARE_PIXELS_WIDTH, 0)
        val density: Int = items.valueOrDefault(DeviceInfoKey.HARDWARE_DENSITY_DPI, 0)
        val country: String = items.valueOrDefault(DeviceInfoKey.SOFTWARE_COUNTRY, "")
        val ua: String = items.valueOrDefault(DeviceInfoKey.SOFTWARE_USER_AGENT, "")

        val type = getType(height, width, density)

        // Orientation defaults to "portrait" and both OS version fields default to "0" when no
        // provider reports them.
        val orientation: String = items.valueOrDefault(DeviceInfoKey.HARDWARE_ORIENTATION, "portrait")
        val brand: String = items.valueOrDefault(DeviceInfoKey.HARDWARE_BRAND, "")
        val model: String = items.valueOrDefault(DeviceInfoKey.HARDWARE_MODEL, "")
        val osVersion: String = items.valueOrDefault(DeviceInfoKey.SOFTWARE_OS_VERSION, "0")
        val osVersionRelease: String = items.valueOrDefault(DeviceInfoKey.SOFTWARE_OS_VERSION_RELEASE, "0")
        val hwd: String = items.valueOrDefault(DeviceInfoKey.HARDWARE_HWD, "")
        // The advertising id uses an IdentifierType key rather than a DeviceInfoKey. Both are
        // looked up through toString(), so they share the same map.
        val ifa: String = items.valueOrDefault(IdentifierType.ADS_IFA, "")
        // The device id comes from the store rather than the providers, and it fills xifa.
        val deviceId = (store as DeviceIdStore).getOrCreateId()
        val connectionType: String = items.valueOrDefault(DeviceInfoKey.CONNECTION_TYPE, "")
        // -1 marks memory figures that no provider reported. The memory provider reports MiB as
        // Long, so the figures are read as numbers.
        val totalMemory: Int = items.valueOrDefault<Number>(DeviceInfoKey.MEMORY_TOTAL, -1).toInt()
        val freeMemory: Int = items.valueOrDefault<Number>(DeviceInfoKey.MEMORY_FREE, -1).toInt()
        val memoryThreshold: Int = items.valueOrDefault<Number>(DeviceInfoKey.MEMORY_THRESHOLD, -1).toInt()
        val language: String = items.valueOrDefault(DeviceInfoKey.SOFTWARE_LANGUAGE, "")
        val carrier: String = items.valueOrDefault(DeviceInfoKey.CARRIER, "")
        // The WebView, DNS, VPN and installer fields stay null when absent, unlike the string
        // fields above, which default to an empty string.
        val webViewPackageName: String? = items.valueOrDefault(DeviceInfoKey.WEB_VIEW_PACKAGE_NAME, null)
        val webViewPackageVersion: String? = items.valueOrDefault(DeviceInfoKey.WEB_VIEW_PACKAGE_VERSION, null)

        val privateDnsActive: Boolean? = items.valueOrDefault(DeviceInfoKey.PRIVATE_DNS_ACTIVE, null)
        // With collectNetworkDnsInfo off, both DNS server fields are null even if a provider
        // reported them. privateDnsActive and vpnActive are read regardless.
        val privateDnsServer: String? = if (XMediatorToggles.collectNetworkDnsInfo) {
            items.valueOrDefault(DeviceInfoKey.PRIVATE_DNS_SERVER, null)
        } else {
            null
        }
        val dnsServers: String? = if (XMediatorToggles.collectNetworkDnsInfo) {
            items.valueOrDefault(DeviceInfoKey.DNS_SERVERS, null)
        } else {
            null
        }
        val vpnActive: Boolean? = items.valueOrDefault(DeviceInfoKey.VPN_ACTIVE, null)
        val installerPackage: String? = items.valueOrDefault(DeviceInfoKey.INSTALLER_PACKAGE, null)

        val deviceInfo = Device(
            country = country,
            carrier = carrier,
            ua = ua,
            deviceType = type,
            orientation = orientation,
            make = brand,
            model = model,
            os = "android",
            osv = osVersion,
            osvr = osVersionRelease,
            hwv = hwd,
            h = height,
            w = width,
            ppi = density,
            ifa = ifa,
            xifa = deviceId,
            connectionType = connectionType,
            memoryTotal = totalMemory,
            memoryFree = freeMemory,
            memoryThreshold = memoryThreshold,
            language = language,
            webViewPackage = webViewPackageName,
            webViewVersion = webViewPackageVersion,
            privateDnsActive = privateDnsActive,
            privateDnsServer = privateDnsServer,
            dnsServers = dnsServers,
            vpnActive = vpnActive,
            installerPackage = installerPackage
        )
        // The caller receives what sanitize() returns, not deviceInfo itself.
        return (sender as ChildConsentSanitizer).sanitize(deviceInfo)
    }

    /**
     * Computes the diagonal in inches from pixels divided by dpi; 7 inches or more means "tablet".
     * For example, 1200×1920 at 240 dpi gives 5×8 inches and a diagonal of about 9.43, so
     * "tablet". 1080×1920 at 440 dpi gives about 2.45×4.36 inches and a diagonal of about 5.0, so
     * "phone".
     */
    @Suppress("MagicNumber")
    private fun getType(
        height: Int,
        width: Int,
        density: Int
    ): String {
        // Get screen physical measures (inches)
        val heightInches = height.toDouble() / density.toDouble()
        val widthInches = width.toDouble() / density.toDouble()
        // Calculate physical size
        val screenInches = sqrt(heightInches.pow(2.0) + widthInches.pow(2.0))
        return if (screenInches >= 7.0) "tablet" else "phone"
    }

    // Value stored under the key's string form, or the default when the key is absent.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Map<String, Any?>.valueOrDefault(key: Any, default: T): T =
        (if (containsKey(key.toString())) get(key.toString()) else default) as T
}
