package com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain

import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.domain.X3MNetworkRepository
import com.weldedor.android.xmediator.core.internal.MediationStateProvider

/**
 * Checks each partner of the last init answer against the stored consent strings. A partner's
 * vendor id is the "ac_vendor_id" the backend sends in its params (as the adapters read it); the
 * partners carry no TCF vendor id, so no partner is judged by the TC string.
 */
internal class NetworksConsentService(
    private val x3mNetworkRepository: X3MNetworkRepository,
    private val consentSource: MediationStateProvider,
) {

    fun getNetworksConsent(): NetworksConsent {
        if (consentSource.tcString() == null && consentSource.acString() == null) return NetworksConsent.NotAvailable
        val partners = x3mNetworkRepository.getPartners()
        val unavailable = mutableListOf<String>()
        val acNotGranted = mutableListOf<String>()
        partners.forEach { partner ->
            val vendorId = (partner.params[AC_VENDOR_ID] as? String)?.toIntOrNull()
            when {
                vendorId == null -> unavailable += partner.name
                consentSource.hasAcConsent(vendorId) == false -> acNotGranted += partner.name
            }
        }
        return NetworksConsent.Success(
            unavailableNetworks = unavailable,
            tcfNotGrantedNetworks = emptyList(),
            acNotGrantedNetworks = acNotGranted,
        )
    }

    private companion object {
        const val AC_VENDOR_ID = "ac_vendor_id"
    }
}
