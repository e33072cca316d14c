package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus
import com.weldedor.android.xmediator.core.internal.AdPartner

/**
 * Provides additional [NetworkStatus] entries for the requested partners.
 */
interface NetworkStatusProvider {
    /**
     * An implementation may ignore partners and return entries not tied to them, or an empty list.
     */
    suspend fun provideFor(partners: List<AdPartner>): List<NetworkStatus>
}
