package com.weldedor.android.xmediator.core.internal

import android.app.Application
import java.util.Locale
import kotlin.reflect.KClass

/**
 * A source of device info: attached to the application at start-up, it gives its values under
 * lowercased key names, more of them at a higher priority (MemoryCache2 and DeviceInfoProvider
 * were its other names).
 */
internal interface InfoProvider {
    fun attach(application: Application)

    fun close()

    fun collect(cachePriority: CachePriority): Map<String, Any?>
}

/**
 * How much a device info provider gives: UNSET lets each provider use its default.
 */
internal enum class CachePriority {
    UNSET,
    LOW,
    MEDIUM,
    HIGH,
}

/**
 * The device info keys the device section reads; each is looked up by its lowercased name.
 */
internal enum class DeviceInfoKey {
    CONNECTION_TYPE,
    HARDWARE_PIXELS_HEIGHT,
    HARDWARE_PIXELS_WIDTH,
    HARDWARE_DENSITY_DPI,
    HARDWARE_ORIENTATION,
    HARDWARE_BRAND,
    HARDWARE_MODEL,
    HARDWARE_HWD,
    SOFTWARE_COUNTRY,
    SOFTWARE_USER_AGENT,
    SOFTWARE_OS_VERSION,
    SOFTWARE_OS_VERSION_RELEASE,
    SOFTWARE_LANGUAGE,
    MEMORY_TOTAL,
    MEMORY_FREE,
    MEMORY_THRESHOLD,
    CARRIER,
    WEB_VIEW_PACKAGE_NAME,
    WEB_VIEW_PACKAGE_VERSION,
    PRIVATE_DNS_ACTIVE,
    PRIVATE_DNS_SERVER,
    DNS_SERVERS,
    VPN_ACTIVE,
    INSTALLER_PACKAGE,
    ;

    override fun toString(): String = name.lowercase(Locale.US)
}

/**
 * The device info providers, one of each kind, attached to the application when the SDK starts.
 */
internal object DeviceInfoProviders {

    /**
     * The identifiers the SDK has read (see IdentifiersHolder).
     */
    val memoryStore: MemoryCacheStore = IdentifiersHolder.store

    private val providers: Map<KClass<out InfoProvider>, InfoProvider> = listOf(
        SoftwareInfoProvider(CachePriority.LOW),
        CarrierInfoProvider(),
        HardwareInfoProvider(),
        NetworkProviderService(),
        MemoryInfoProvider(),
        memoryStore,
        WebViewInfoProvider(),
    ).associateBy { it::class }

    fun attach(application: Application) {
        providers.values.forEach { it.attach(application) }
    }

    /**
     * The values of the given providers at the given priority, merged in the order given (a later
     * provider's value wins for a key both give).
     */
    fun collect(kinds: List<KClass<out InfoProvider>>, cachePriority: CachePriority): Map<String, Any?> =
        kinds.mapNotNull { providers[it] }.fold(emptyMap()) { items, provider -> items + provider.collect(cachePriority) }
}
