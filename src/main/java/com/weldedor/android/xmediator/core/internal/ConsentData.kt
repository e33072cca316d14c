/*
 * The consent state an event or request carries: what the app set (ConsentInformation), the
 * privacy signals the consent platform stored on the device and the last CMP automation result.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ConsentInformation

internal data class ConsentData(
    val consentInformation: ConsentInformation,
    val privacySignals: CMPConsent,
    val cmpAutomationResult: CmpAutomationResult? = null,
)
