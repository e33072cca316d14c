/*
 * Saves one mediator and its network adapters through MediationService, then builds the
 * integration report with GetMediationsInfo, which combines the service's stored mediators with
 * the in-memory network list. Adapter statuses come from a fake mapper that looks class names up
 * in a fixed map of installed adapters. The checks cover which mediator is kept, its debugger,
 * icon and missing state, and each network's name, versions, icon and status.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.infrastructure.InMemoryNetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.AdapterStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.MediationService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.AdapterInformation
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.AdapterStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.Mediator
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.MediatorDebugger
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.MediatorIcon
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.Network
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.InMemoryMediationRepository
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The loomit integration report's mediators: found by their adapter class, each with its own
 * status and its networks' statuses, named from the network list.
 */
@RunWith(RobolectricTestRunner::class)
class GetMediationsInfoTest {
    // Adapters whose class names are listed here are present, with that version.
    private val installed = mapOf("com.example.max.MaxAdapter" to "13.0.1.2", "com.example.net.A" to "7.1.0.0")
    private val mapper = object : AdapterStatusMapperService {
        override suspend fun mapStatus(adapterInformation: AdapterInformation): AdapterStatus {
            val version = adapterInformation.classnames.firstNotNullOfOrNull { installed[it] }
                ?: return AdapterStatus.MissingAdapter(adapterInformation.id)
            return AdapterStatus.Successful(adapterInformation.id, version.substringBeforeLast("."), version)
        }
    }

    @Test
    fun mediatorsCarryTheirDebuggerIconAndNetworkStatusesAndAreSavedOnce() = runBlocking {
        val service = MediationService(InMemoryMediationRepository(), mapper, CoroutineDispatchers())
        val networks = InMemoryNetworkRepository().apply {
            save(listOf(Network("a", "Network A", "https://img/a.png"), Network("b", "Network B", null)))
        }
        val max = Mediator("max", "AppLovin MAX")
        // Saved b before a, yet the report lists Network A before Network B.
        val adapters = listOf(AdapterInformation("b", listOf("com.example.net.B")), AdapterInformation("a", listOf("com.example.net.A")))
        // The mediator's class here is not in installed, so the mediator comes out missing.
        service.save(max, AdapterInformation("max", listOf("com.applovin.mediation.MaxAdapter")), adapters)
        // A second save of the same id is ignored.
        service.save(max.copy(name = "again"), AdapterInformation("max", listOf("com.example.max.MaxAdapter")), emptyList())

        // single() fails unless exactly one mediator is reported.
        val info = GetMediationsInfo(service, networks).execute().single()
        assertEquals("AppLovin MAX", info.mediationName)
        assertEquals(MediatorDebugger.MAX, info.debugger)
        assertEquals(MediatorIcon.MAX, info.icon)
        // The mediator's own adapter class is not installed here.
        assertTrue(info.missingAdapter)
        assertNull(info.versionSdk)
        assertEquals(listOf("Network A", "Network B"), info.networks.map { it.name })
        val a = info.networks.first()
        // The full version string, the third argument the mapper gives Successful.
        assertEquals("7.1.0.0", a.versionAdapter)
        // Only X3M reports a network's SDK version.
        assertNull(a.versionSdk)
        // The icon comes from the network list, not from the adapter status.
        assertEquals("https://img/a.png", a.icon)
        // Network B's adapter class is not installed; its null icon comes from the network list.
        assertTrue(info.networks[1].missingAdapter)
    }
}
