package com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain

import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.weldedor.android.xmediator.core.internal.CmpAutomationResult

/**
 * The consent the privacy settings screen shows: the IAB signals stored on the device (null when
 * not stored), the consent the app set and the result of the automatic consent flow.
 */
internal data class Consent(
    val gdprApplies: Int?,
    val tcString: String?,
    val acString: String?,
    val usPrivacyString: String?,
    val gppString: String?,
    val gppSectionId: String?,
    val consentInformation: ConsentInformation,
    val cmpAutomationResult: CmpAutomationResult?,
) {
    companion object {
        fun notAvailable(): Consent = Consent(
            gdprApplies = null,
            tcString = null,
            acString = null,
            usPrivacyString = null,
            gppString = null,
            gppSectionId = null,
            consentInformation = ConsentInformation(),
            cmpAutomationResult = null,
        )
    }
}
