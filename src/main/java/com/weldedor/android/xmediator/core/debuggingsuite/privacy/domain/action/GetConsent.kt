/*
 * Each collection of execute reads every signal afresh from the mediation state and the consent
 * info provider, emits one Consent and completes. Nothing is cached between collections.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.action

import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.Consent
import com.weldedor.android.xmediator.core.internal.ConsentInfoProvider
import com.weldedor.android.xmediator.core.internal.MediationStateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the consent once per collection: the stored IAB signals and what the app and the
 * automatic consent flow set.
 */
internal class GetConsent(
    private val consentSource: MediationStateProvider,
    private val consentInfoProvider: ConsentInfoProvider,
) {
    /**
     * A cold flow: building it reads nothing, and the reads run on collection, in the collector's
     * context.
     */
    fun execute(): Flow<Consent> = flow {
        val gdprApplies = consentSource.gdprApplies()
        // When the app has set no consent, an empty ConsentInformation is used, so that field is
        // never null. cmpAutomationResult can still be null.
        emit(
            Consent(
                // -1 means the key is not stored.
                gdprApplies = gdprApplies.takeIf { it != -1 },
                tcString = consentSource.tcString(),
                acString = consentSource.acString(),
                usPrivacyString = consentSource.usPrivacyString(),
                gppString = consentSource.gppString(),
                gppSectionId = consentSource.gppSectionId(),
                consentInformation = consentInfoProvider.latestConsent ?: ConsentInformation(),
                cmpAutomationResult = consentInfoProvider.consentSource,
            ),
        )
    }
}
