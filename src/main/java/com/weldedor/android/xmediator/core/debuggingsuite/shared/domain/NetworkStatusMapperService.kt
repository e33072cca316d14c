/*
 * Declares a suspending contract that turns a list of AdPartner entries into NetworkStatus values.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain

import com.weldedor.android.xmediator.core.internal.AdPartner

interface NetworkStatusMapperService {

    suspend fun toNetworksStatus(partners: List<AdPartner>): List<NetworkStatus>
}
