/*
 * Runs one consent round against the CMP provider that CmpProviderLoader creates, and records the
 * outcome as a CmpAutomationResult on consentInfoProvider. runConsentFlow builds a CmpInstance and
 * starts a consent info update. If ads may already be requested, it records AlreadyGathered;
 * otherwise it awaits the update and then asks the provider to gather consent. Each outcome is
 * logged and stored, and CmpEventHub listeners are told through coroutines launched on the hub's
 * scope, so runConsentFlow doesn't wait on them.
 */
package com.drabenex.xmediator.core.domain.cmp

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.CMP
import com.weldedor.android.xmediator.core.internal.CmpAutomationResult
import com.weldedor.android.xmediator.core.internal.CmpProviderLoader
import com.weldedor.android.xmediator.core.internal.CmpProviderNotFound
import com.weldedor.android.xmediator.core.internal.CmpStatus
import com.weldedor.android.xmediator.core.internal.ConsentAlreadyGathered
import com.weldedor.android.xmediator.core.internal.ConsentGatherFailed
import com.weldedor.android.xmediator.core.internal.ConsentGathered
import com.weldedor.android.xmediator.core.internal.ConsentInfoProvider
import com.weldedor.android.xmediator.core.internal.ConsentInfoUpdateFailed
import com.weldedor.android.xmediator.core.internal.MessageUtils
import com.weldedor.android.xmediator.core.internal.CmpInstance
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ConsentGatherer(
    private val consentInfoProvider: ConsentInfoProvider,
    private val events: CmpEventHub,
) {
    /**
     * Serializes runConsentFlow: a second call suspends until the first has finished, including
     * any wait for the update and for gathering, so two rounds never write consentSource at the
     * same time.
     */
    private val consentMutex = Mutex()

    suspend fun runConsentFlow(
        activity: WeakReference<Activity>,
        application: Application,
        consentInformation: ConsentInformation,
    ) {
        consentMutex.withLock {
            val cmpProvider = CmpProviderLoader.createCmpProvider()
            // Without a provider, the stored result carries only the status, with no name, version
            // or canRequestAds, and listeners receive ConsentGatheringFailed.
            if (cmpProvider == null) {
                events.publishError(CMPError.ConsentGatheringFailed(reason = "CMP Provider not found."))
                logResult(CmpProviderNotFound)
                consentInfoProvider.consentSource =
                    CmpAutomationResult(CmpProviderNotFound, null, null, null)
                // withLock is inline, so this return leaves runConsentFlow and the mutex is
                // released.
                return
            }
            val cmpInstance =
                CmpInstance(activity, application, cmpProvider, consentInformation)

            // The update request starts before the canRequestAds check, and in the
            // already-gathered branch its deferred is never awaited.
            val onFormRequiredUiEvent = requestConsentUpdate(cmpInstance)

            if (cmpProvider.canRequestAds(activity, application)) {
                storeResult(cmpInstance, ConsentAlreadyGathered)
                // Launched rather than called directly, so the flow doesn't wait for listener
                // callbacks before releasing the mutex.
                events.scope.launch {
                    events.notifyListeners(
                        CMPConsentResult(
                            status = CMPConsentResult.Status.AlreadyGathered,
                            canRequestAds = true,
                        )
                    )
                }
            } else {
                handleConsentUpdate(cmpInstance, onFormRequiredUiEvent)
            }
        }
    }

    private suspend fun handleConsentUpdate(
        cmpInstance: CmpInstance,
        onFormRequiredUiEvent: CompletableDeferred<Either<CMPError, Unit>>,
    ) {
        // Suspends, still holding consentMutex, until the provider completes the deferred.
        val consentUpdateResponse = onFormRequiredUiEvent.await()
        when (consentUpdateResponse) {
            is Either.Error -> {
                events.publishError(consentUpdateResponse.error)
                logError(consentUpdateResponse.error.reason)
                storeResult(cmpInstance, ConsentInfoUpdateFailed)
            }

            is Either.Success -> {
                gatherConsent(cmpInstance)
            }
        }
    }

    private suspend fun gatherConsent(cmpInstance: CmpInstance) {
        val consentGatherResponse = gatherConsentIfRequired(cmpInstance)
        when (consentGatherResponse) {
            is Either.Error -> {
                events.publishError(consentGatherResponse.error)
                logError(consentGatherResponse.error.reason)
                storeResult(cmpInstance, ConsentGatherFailed)
            }

            is Either.Success -> {
                storeResult(cmpInstance, ConsentGathered)
                val consentResult = CMPConsentResult(
                    status = CMPConsentResult.Status.Gathered,
                    canRequestAds = cmpInstance.provider.canRequestAds(cmpInstance.activity, cmpInstance.application),
                )
                events.scope.launch {
                    events.notifyListeners(consentResult)
                }
            }
        }
    }

    /**
     * Logs the call, then returns the provider's own Either; an Error it reports goes back to
     * gatherConsent, which stores ConsentGatherFailed.
     */
    private suspend fun gatherConsentIfRequired(cmpInstance: CmpInstance): Either<CMPError, Unit> {
        XMediatorLogger.info(Category.CMP) { gatherConsentMessage() }
        return cmpInstance.provider.gatherConsentIfRequired(
            cmpInstance.activity,
            cmpInstance.application,
            {
                // Each time the provider invokes this callback, listeners receive
                // onConsentFormRequired on the hub's scope without blocking the provider.
                events.scope.launch {
                    events.notifyListenersRequired()
                }
            }
        )
    }

    private fun requestConsentUpdate(cmpInstance: CmpInstance): CompletableDeferred<Either<CMPError, Unit>> {
        XMediatorLogger.info(Category.CMP) { consentUpdateRequestedMessage() }
        val isChildDirected = cmpInstance.consentInformation.isChildDirected
        val params = CMPParams(
            isChildDirected = isChildDirected ?: false,
            cmpDebugSettings = cmpInstance.consentInformation.cmpDebugSettings
        )
        return cmpInstance.provider.requestConsentInfoUpdate(
            cmpInstance.activity,
            cmpInstance.application,
            params = params,
        )
    }

    private fun storeResult(cmpInstance: CmpInstance, result: CmpStatus) {
        logResult(result)
        // canRequestAds is asked of the provider at store time, so the recorded value reflects its
        // state after the step that produced result; a ConsentInfoUpdateFailed entry, for example,
        // still records whatever the provider reports then.
        consentInfoProvider.consentSource = CmpAutomationResult(
            status = result,
            cmpProviderName = cmpInstance.provider.CMPName,
            cmpProviderVersion = cmpInstance.provider.CMPVersion,
            canRequestAds = cmpInstance.provider.canRequestAds(
                cmpInstance.activity,
                cmpInstance.application
            )
        )
    }

    private fun logError(message: String) {
        XMediatorLogger.error(Category.CMP) { errorMessage(message) }
    }

    private fun logResult(result: CmpStatus) {
        XMediatorLogger.info(Category.CMP) { automationCompleteMessage(result) }
    }


    private fun gatherConsentMessage(): String = "Gather consent if required called..."

    private fun consentUpdateRequestedMessage(): String = "Consent requirements update requested..."

    /**
     * Prefixes the reason with "Error: " through MessageUtils.joinMessage.
     */
    private fun errorMessage(reason: String): String = MessageUtils.joinMessage("Error: ", reason)

    private fun automationCompleteMessage(result: CmpStatus): String {
        return "CMP Automation complete! Result: " + result.value
    }
}
