package com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain

/**
 * The consent of the app's networks as vendors: those whose vendor id is unknown, and those the
 * TCF or the additional consent string does not grant. NotAvailable while there is no consent
 * string to read.
 */
internal sealed class NetworksConsent {

    data class Success(
        val unavailableNetworks: List<String>,
        val tcfNotGrantedNetworks: List<String>,
        val acNotGrantedNetworks: List<String>,
    ) : NetworksConsent()

    object NotAvailable : NetworksConsent()
}
