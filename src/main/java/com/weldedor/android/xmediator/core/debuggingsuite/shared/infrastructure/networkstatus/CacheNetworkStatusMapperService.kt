/*
 * Wraps another NetworkStatusMapperService and keeps its last result, so a repeat call with the
 * same partners in any order returns the stored list without asking the wrapped service or the
 * providers again. On a miss it puts every provider's extra statuses after the wrapped service's
 * statuses, then stores that list with the partners that produced it.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatusMapperService
import com.weldedor.android.xmediator.core.internal.AdPartner
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.withContext

internal class CacheNetworkStatusMapperService(
    private val networkStatusMapperService: NetworkStatusMapperService,
    private val networkStatusProviders: List<NetworkStatusProvider>,
    private val coroutineDispatchers: CoroutineDispatchers
) : NetworkStatusMapperService {
    private var savedPartners: List<AdPartner> = listOf()
    private var cachedNetworksStatus: List<NetworkStatus> = listOf()
    /**
     * Needed besides the lists because an empty partner list matches the initial empty
     * savedPartners; without this flag a first call with no partners would return the empty
     * default uncomputed.
     */
    private var hasCachedStatuses: Boolean = false

    override suspend fun toNetworksStatus(partners: List<AdPartner>): List<NetworkStatus> =
        withContext(coroutineDispatchers.unconfinedDispatcher.value) {
            if (!hasCachedStatuses || !areSaved(partners)) {
                val baseStatuses = networkStatusProviders
                    .map { it.provideFor(partners) }
                    .flatten()
                val networkStatuses = networkStatusMapperService.toNetworksStatus(partners)
                    .plus(baseStatuses)
                cachedNetworksStatus = networkStatuses
                savedPartners = partners
                hasCachedStatuses = true
            }

            cachedNetworksStatus
        }

    // True when the given partners are the cached ones, regardless of order.
    private fun areSaved(partners: List<AdPartner>): Boolean {
        if (savedPartners.size != partners.size) return false
        // Removing from a copy uses up one entry per match, so duplicates count: saved [A, A, B]
        // against [A, B, B] fails on the second A.
        val partnersCopy = partners.toMutableList()
        savedPartners.forEach { partner ->
            if (!partnersCopy.remove(partner)) return false
        }
        return true
    }
}
