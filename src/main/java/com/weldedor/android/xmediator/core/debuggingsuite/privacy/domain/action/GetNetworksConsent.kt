/*
 * Wraps the consent service's read in a cold flow: each collector starts one call to
 * getNetworksConsent and receives its single result, or the exception that call throws.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.NetworksConsent
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.NetworksConsentService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The networks' consent, read once per collection.
 */
internal class GetNetworksConsent(private val networksConsentService: NetworksConsentService) {
    fun execute(): Flow<NetworksConsent> = flow { emit(networksConsentService.getNetworksConsent()) }
}
