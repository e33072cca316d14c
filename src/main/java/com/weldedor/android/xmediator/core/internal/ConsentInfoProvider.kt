package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ConsentInformation

/**
 * Holds the consent the app set and the result of the last automatic consent flow.
 */
internal interface ConsentInfoProvider {

    /**
     * The consent as of the last set or fetch; null before either.
     */
    val latestConsent: ConsentInformation?

    var consentSource: CmpAutomationResult?

    suspend fun fetchConsentInformation(): ConsentInformation

    suspend fun setConsentInformation(consentInformation: ConsentInformation)
}
