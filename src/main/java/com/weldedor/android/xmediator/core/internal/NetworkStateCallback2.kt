package com.weldedor.android.xmediator.core.internal

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import java.util.Locale

/**
 * Keeps the connection info of [connectivityHolder] current: capability changes give the type,
 * bandwidth and VPN, link property changes the DNS, and a lost network leaves the type unavailable.
 * [onNetworkUpdate] is NetworkProviderService.updateInfoMap (InfoMapUpdater was its compiled
 * reference).
 */
internal class NetworkStateCallback2(
    private val connectivityHolder: NetworkProviderService,
    private val onNetworkUpdate: (Map<String, Any?>, Set<String>) -> Unit,
) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // Keys are lowercased with Locale.US so they stay plain ASCII under locales such as
        // Turkish, where "I" lowercases differently.
        val connectionTypeChangeMap = buildMap<String, Any> {
            put("DOWNSTREAM".lowercase(locale = Locale.US), networkCapabilities.linkDownstreamBandwidthKbps)
            put("UPSTREAM".lowercase(locale = Locale.US), networkCapabilities.linkUpstreamBandwidthKbps)
            // Either signal marks a VPN: a VPN transport, or the missing not-VPN capability.
            put("VPN_ACTIVE".lowercase(locale = Locale.US),
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            )
        }
        // Map plus lets the bandwidth and VPN entries replace any same-named keys from the active
        // network's info map.
        onNetworkUpdate(
            connectivityHolder.connectivityManager.activeNetworkInfo.toConnectionInfoMap() + connectionTypeChangeMap,
            setOf("VPN_ACTIVE".lowercase(locale = Locale.US))
        )
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        val changeTypes = setOf(
            "DNS_SERVERS".lowercase(locale = Locale.US),
            "PRIVATE_DNS_ACTIVE".lowercase(locale = Locale.US),
            "PRIVATE_DNS_SERVER".lowercase(locale = Locale.US)
        )
        onNetworkUpdate(
            buildMap {
                put(
                    "DNS_SERVERS".lowercase(locale = Locale.US),
                    linkProperties.dnsServers.joinToString(",") { it.hostAddress ?: "" }
                        .ifEmpty { "<not-available>" }
                )
                // Private DNS properties exist only from API 28. Below that, these keys are absent
                // from the map although changeTypes still names them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    put(
                        "PRIVATE_DNS_ACTIVE".lowercase(locale = Locale.US),
                        linkProperties.isPrivateDnsActive
                    )
                    put(
                        "PRIVATE_DNS_SERVER".lowercase(locale = Locale.US),
                        linkProperties.privateDnsServerName ?: "<not-available>"
                    )
                }
            },
            changeTypes
        )
    }

    override fun onLost(network: Network) {
        // Covers every key that the capabilities and link-property callbacks put.
        val removeTypes = setOf(
            "DOWNSTREAM".lowercase(locale = Locale.US),
            "UPSTREAM".lowercase(locale = Locale.US),
            "VPN_ACTIVE".lowercase(locale = Locale.US),
            "DNS_SERVERS".lowercase(locale = Locale.US),
            "PRIVATE_DNS_ACTIVE".lowercase(locale = Locale.US),
            "PRIVATE_DNS_SERVER".lowercase(locale = Locale.US)
        )
        onNetworkUpdate(ConnectionTypes.toConnectionTypeMap(ConnectionType.UNAVAILABLE), removeTypes)
    }
}
