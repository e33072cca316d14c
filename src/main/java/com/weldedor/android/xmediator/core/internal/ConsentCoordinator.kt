/*
 * Keeps consent information in memory and persists only the child-directed flag in a preferences
 * DataStore. setConsentInformation caches the value, writes or clears the stored flag, then calls
 * fetchConsentInformation. That call returns the cache when it already has a child-directed value
 * and otherwise fills that value from storage; both methods update latestConsent. On creation, a
 * coroutine on the unconfined dispatcher checks consentSource and, if it holds an automation
 * result, records consent with CMP automation enabled.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.drabenex.xmediator.core.api.entities.CMPDebugSettings
import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class ConsentCoordinator(private val dataStore: PreferencesDataStore? = null) : ConsentInfoProvider {
    override var consentSource: CmpAutomationResult? = null
    private var cachedConsent: ConsentInformation? = null
    override var latestConsent: ConsentInformation? = null
    private var consentLabel: CMPDebugSettings? = null

    init {
        CoroutineScope(CoroutineDispatchers().unconfinedDispatcher.value)
            .launch {
                consentSource.takeIf { it is CmpAutomationResult }?.let { automation ->
                    XMediatorLogger.info(Category.consent) { "CMP automation enabled" }
                    setConsentInformation(
                        ConsentInformation(
                            automation.canRequestAds,
                            isCMPAutomationEnabled = true,
                            cmpDebugSettings = consentLabel,
                        ),
                    )
                } ?: run { XMediatorLogger.info(Category.consent) { "CMP automation not available" } }
            }
    }

    override suspend fun fetchConsentInformation(): ConsentInformation {
        // When the toggle is off, this returns a default value and leaves the cache and
        // latestConsent untouched; setConsentInformation still assigns that default to
        // latestConsent.
        if (!XMediatorToggles.isConsentInformationEnabled) return ConsentInformation()

        val existing = cachedConsent
        if (existing != null && existing.isChildDirected != null) {
            return existing.also { latestConsent = it }
        }

        // Reads the stored flag once and gets null when there is no DataStore or the key is
        // absent. A false is removed rather than stored, so a new instance reads it back as null.
        val isChildDirected = dataStore?.data?.map { it[childDirectedKey] }?.firstOrNull()

        // Example: cached consent with isChildDirected null and a stored true gives a copy of the
        // cached fields with isChildDirected true, and that copy becomes the new cache.
        return (
            if (existing != null) {
                ConsentInformation(
                    hasUserConsent = existing.hasUserConsent,
                    doNotSell = existing.doNotSell,
                    isChildDirected = isChildDirected,
                    isCMPAutomationEnabled = existing.isCMPAutomationEnabled,
                    cmpDebugSettings = existing.cmpDebugSettings,
                )
            } else {
                ConsentInformation(isChildDirected = isChildDirected)
            }
        ).also {
            cachedConsent = it
            latestConsent = it
        }
    }

    override suspend fun setConsentInformation(consentInformation: ConsentInformation) {
        XMediatorLogger.info(Category.consent) { describeConsent(consentInformation) }
        cachedConsent = consentInformation
        // A null child-directed value leaves the stored flag as it was.
        consentInformation.isChildDirected?.let { isChildDirected ->
            if (isChildDirected) {
                dataStore?.edit { it[childDirectedKey] = true }
            } else {
                dataStore?.edit { it.remove(childDirectedKey) }
            }
        }
        latestConsent = fetchConsentInformation()
    }

    companion object {
        private val childDirectedKey = booleanPreferencesKey("consent_information_is_child_directed")

        internal fun describeConsent(consentInformation: ConsentInformation): String =
            "Consent: $consentInformation"
    }
}
