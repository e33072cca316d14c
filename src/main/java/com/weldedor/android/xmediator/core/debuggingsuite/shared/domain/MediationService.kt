/*
 * Builds a Mediator record from adapter information and class names, then stores it through the
 * repository; both the read and the save run on the unconfined dispatcher. save first checks the
 * repository. It then maps each network adapter's status and detects the mediator debugger by a
 * case-insensitive substring match on class names. It chooses the mediator's own status and icon,
 * and saves a copy of the incoming mediator with those four fields set.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.AdapterInformation
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.AdapterStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.Mediator
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.MediatorDebugger
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.MediatorIcon
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.MediationRepository
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.withContext

class MediationService(
    private val repository: MediationRepository,
    private val statusMapper: AdapterStatusMapperService,
    private val dispatchers: CoroutineDispatchers,
) {

    suspend fun getList(): List<Mediator> =
        withContext(dispatchers.unconfinedDispatcher.value) { repository.getList() }

    suspend fun save(
        mediator: Mediator,
        adapterInformation: AdapterInformation,
        networkAdapterInformationList: List<AdapterInformation>,
    ) = withContext(dispatchers.unconfinedDispatcher.value) {
        // Returns before any mapping when the id is already stored, so an existing entry is never
        // replaced or recomputed.
        if (repository.exists(mediator.id)) return@withContext

        val mediatorStatuses = mapNetworAdapterStatus(networkAdapterInformationList)

        val mediatorUsed = getMediatorDebugger(adapterInformation.classnames)

        val mediatorAdapterStatus = getMediatorAdapterStatus(adapterInformation, mediatorUsed)

        val mediatorIcon = getMediatorIcon(adapterInformation.classnames)

        mediator.copy(
            icon = mediatorIcon,
            adapterStatus = mediatorAdapterStatus,
            networks = mediatorStatuses,
            debugger = mediatorUsed,
        ).let { repository.save(it) }
    }

    /**
     * Only X3M gets the fixed status; every other debugger, and null when none was detected, goes
     * through the status mapper.
     */
    private suspend fun getMediatorAdapterStatus(
        adapterInformation: AdapterInformation,
        mediatorUsed: MediatorDebugger?,
    ) = if (mediatorUsed == MediatorDebugger.X3M) {
        // The X3M mediator reports a fixed SDK version
        AdapterStatus.Successful(
            id = adapterInformation.id,
            sdkVersion = "1.176.0",
            adapterVersion = "",
        )
    } else {
        statusMapper.mapStatus(adapterInformation)
    }

    private fun getMediatorDebugger(adapterInformation: List<String>): MediatorDebugger? {
        val mediators = listOf(
            MediatorDebugger.MAX,
            MediatorDebugger.LEVELPLAY,
            MediatorDebugger.FAIRBID,
            MediatorDebugger.ADMOB,
            MediatorDebugger.X3M,
        )
        // The outer loop runs over the mediator list, so list order sets priority: class names
        // matching both MAX and ADMOB yield MAX whatever their position in the input. An empty
        // input yields null.
        mediators.forEach { adapter ->
            adapterInformation.forEach { adapterClass ->
                if (adapterClass.contains(adapter.className, ignoreCase = true)) return adapter
            }
        }
        return null
    }

    private fun getMediatorIcon(adapterInformation: List<String>): MediatorIcon {
        val mediatorMap = mapOf(
            MediatorDebugger.MAX to MediatorIcon.MAX,
            MediatorDebugger.LEVELPLAY to MediatorIcon.LEVELPLAY,
            MediatorDebugger.FAIRBID to MediatorIcon.FAIRBID,
            MediatorDebugger.ADMOB to MediatorIcon.ADMOB,
            MediatorDebugger.X3M to MediatorIcon.X3M,
        )
        // mapOf keeps insertion order, so matching follows the same priority as
        // getMediatorDebugger and the icon agrees with the detected debugger; no match gives NONE.
        mediatorMap.forEach { (debugger, icon) ->
            adapterInformation.forEach { adapterClass ->
                if (adapterClass.contains(debugger.className, ignoreCase = true)) return icon
            }
        }
        return MediatorIcon.NONE
    }

    private suspend fun mapNetworAdapterStatus(
        adaptersInformation: List<AdapterInformation>
    ): List<AdapterStatus> {
        // One status per input, in input order; an empty list gives an empty list.
        return adaptersInformation.map { adapterInformation ->
            statusMapper.mapStatus(adapterInformation)
        }
    }
}
