/*
 * Checks that NetworkStatusService, reading partners from an in-memory repository through a
 * caching mapper service, returns one status per saved partner followed by the extra provider's
 * status. A counting mapper shows when the cache is hit and when it is missed. The same partners
 * saved in reverse order must not cause a second mapping, but a different set must.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain

import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.CacheNetworkStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.NetworkStatusProvider
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.infrastructure.X3MInMemoryNetworkRepository
import com.weldedor.android.xmediator.core.internal.AdPartner
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The networks the integration report lists: one status per partner of the last init answer plus
 * the extra providers' statuses, worked out once per set of partners.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkStatusServiceTest {
    /**
     * Counts the mapper calls. The test reads it to tell cache hits from misses: it stays 1 after
     * the same set is saved twice, and becomes 2 once the set changes.
     */
    private var mapped = 0
    /**
     * Turns each partner into a MissingAdapter status carrying the partner's id and name, so the
     * ids in the result are the partner ids.
     */
    private val mapper = object : NetworkStatusMapperService {
        override suspend fun toNetworksStatus(partners: List<AdPartner>): List<NetworkStatus> {
            mapped++
            return partners.map { NetworkStatus.MissingAdapter(it.id, it.name) }
        }
    }
    /**
     * Ignores the partners and always supplies one Successful status with id "extra". Both
     * assertions expect it after the partner statuses.
     */
    private val extra = object : NetworkStatusProvider {
        override suspend fun provideFor(partners: List<AdPartner>): List<NetworkStatus> =
            listOf(NetworkStatus.Successful("extra", "Extra", "1.0", "1.0.1"))
    }

    /**
     * Only the id matters to the assertions; the name and adapter class are built from it.
     */
    private fun partner(id: String) = AdPartner(id, "Network $id", "com.example.$id.Adapter", emptyMap())

    @Test
    fun statusesAreWorkedOutOncePerPartnerSetWhateverTheOrder() = runBlocking {
        val partners = X3MInMemoryNetworkRepository()
        val dispatchers = CoroutineDispatchers()
        val service = NetworkStatusService(partners, CacheNetworkStatusMapperService(mapper, listOf(extra), dispatchers), dispatchers)

        partners.save(listOf(partner("a"), partner("b")))
        assertEquals(listOf("a", "b", "extra"), service.getNetworksStatus().map { it.id })
        // Same partners in reverse order. The expected ids stay a, b and the mapper is not called
        // again, so the cache lookup does not depend on order.
        partners.save(listOf(partner("b"), partner("a")))
        assertEquals(listOf("a", "b", "extra"), service.getNetworksStatus().map { it.id })
        assertEquals(1, mapped)

        // A different partner set misses the cache and runs the mapper a second time.
        partners.save(listOf(partner("a")))
        assertEquals(listOf("a", "extra"), service.getNetworksStatus().map { it.id })
        assertEquals(2, mapped)
    }
}
