package com.weldedor.android.xmediator.core.internal

/**
 * The consent requests and events carry: what the app set, enriched with the IAB signals the
 * consent platform stored on the device and the last CMP automation result (the
 * CmpConsentRepository ServiceLocator builds once).
 */
internal class EnrichedConsentRepositoryImpl(
    private val consentInfoProvider: ConsentInfoProvider,
    private val consentState: MediationStateProvider,
) : CmpConsentRepository {

    override suspend fun fetch(): ConsentData = ConsentData(
        consentInfoProvider.fetchConsentInformation(),
        CMPConsent(
            gdprApplies = consentState.gdprApplies(),
            tcString = consentState.tcString(),
            usPrivacyString = consentState.usPrivacyString(),
            acString = consentState.acString(),
            gppString = consentState.gppString(),
            gppSectionId = consentState.gppSectionId(),
        ),
        consentInfoProvider.consentSource,
    )
}
