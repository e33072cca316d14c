/*
 * Maps each partner, keeping input order and count, to a Successful or MissingAdapter
 * NetworkStatus. The version comes from the AdapterVersionCollector map keyed by the partner's
 * className. If that key is absent, the version is read by reflection from VERSION_NAME of a
 * BuildConfig in the class's own package, and any failure there yields MissingAdapter.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatusMapperService
import com.weldedor.android.xmediator.core.internal.AdPartner
import com.weldedor.android.xmediator.core.internal.AdapterVersionCollector
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.withContext

internal class ReflectionNetworkStatusMapperService(
    private val adapterVersionsProvider: AdapterVersionCollector,
    private val coroutineDispatchers: CoroutineDispatchers
) : NetworkStatusMapperService {

    override suspend fun toNetworksStatus(partners: List<AdPartner>): List<NetworkStatus> =
        withContext(coroutineDispatchers.unconfinedDispatcher.value) {
            val adapterVersions = adapterVersionsProvider.getAdapterVersions()
            mapToNetworkStatus(partners, adapterVersions)
        }

    private fun mapToNetworkStatus(
        partners: List<AdPartner>,
        adapterVersions: Map<String, String>
    ): List<NetworkStatus> = partners.map { partner ->
            val adapterVersion = adapterVersions[partner.className]

            when (adapterVersion) {
                null -> {
                    // Any exception from the lookup, such as a missing class or field or a
                    // non-String value, becomes a MissingAdapter that carries no message.
                    runCatching { versionClassname(partner.className) }
                        .map { version ->
                            successful(partner, version)
                        }
                        .getOrElse { toMissingAdapter(partner) }
                }

                else -> successful(partner, adapterVersion)
            }
        }

    private fun toMissingAdapter(it: AdPartner) = NetworkStatus.MissingAdapter(it.id, it.name)

    companion object {

        private fun versionClassname(classname: String) =
            Class.forName("${classname.substringBeforeLast(".")}.BuildConfig")
                .getField("VERSION_NAME")
                .get(null) as String

        private fun successful(partner: AdPartner, version: String) =
            NetworkStatus.Successful(
                partner.id,
                partner.name,
                version.substringBeforeLast("."),
                version
            )
    }
}
