/*
 * Builds the report's MediationInfoUI list from the mediators returned by the mediation service.
 * Network ids from all mediators are gathered, deduplicated and looked up in one repository call.
 * Each mediator's adapter statuses are then mapped to UI models using those results, with the
 * networks sorted by name.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.NetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.presentation.MediationInfoUI
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.presentation.NetworkInfoUI
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.MediationService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.AdapterStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.MediatorDebugger

internal class GetMediationsInfo(
    private val mediationService: MediationService,
    private val networkRepository: NetworkRepository
) {

    suspend fun execute(): List<MediationInfoUI> {
        val mediators = mediationService.getList()

        // The set removes duplicates so each network is requested once; for example, mediators
        // listing [a, b] and [b, c] query [a, b, c].
        val networks = mediators.map { it.networks }
            .flatten()
            .map { it.id }
            .toSet()
            .toList()
            .let(networkRepository::listById)

        fun AdapterStatus.toNetworkInfo(isX3M: Boolean): NetworkInfoUI {
            // The repository result must contain every requested id, since first throws
            // NoSuchElementException when none matches.
            val network = networks.first { it.id == id }

            return NetworkInfoUI(
                name = network.name,
                missingAdapter = toMissingAdapter(),
                versionSdk = if (isX3M) toSdkVersion() else null,
                versionAdapter = toAdapterVersion(),
                icon = network.imageUrl
            )
        }

        return mediators.map { mediator ->
            mediator.run {
                // Computed once per mediator and passed to each network, so a network's SDK
                // version is filled only under the X3M debugger and is null otherwise.
                val isX3M = debugger == MediatorDebugger.X3M
                MediationInfoUI(
                    mediationName = name,
                    versionSdk = adapterStatus.toSdkVersion(),
                    versionAdapter = adapterStatus.toAdapterVersion(),
                    missingAdapter = adapterStatus.toMissingAdapter(),
                    icon = icon,
                    networks = mediator.networks.map { it.toNetworkInfo(isX3M) }.sortedBy { it.name },
                    debugger = debugger
                )
            }
        }

    }

}
