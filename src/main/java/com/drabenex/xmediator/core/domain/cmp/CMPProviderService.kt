package com.drabenex.xmediator.core.domain.cmp

import android.app.Activity
import android.content.Context
import com.weldedor.android.xmediator.core.internal.CmpProviderLoader
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The privacy form as the app sees it (XMediatorAds.CMPProvider). Each call loads the CMP provider
 * anew; outcomes are published on the shared CmpEventHub.
 */
class CMPProviderService internal constructor(
    private val cmpProviders: CmpProviderLoader,
    internal val consentPublisher: CmpEventHub,
) {
    private val mainScope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value)

    fun isPrivacyFormAvailable(context: Context): Boolean =
        cmpProviders.createCmpProvider()?.isPrivacyFormAvailable(context) ?: false

    /**
     * onPrivacyFormUpdated gets null once the form closed, or the error that stopped it.
     */
    fun showPrivacyForm(activity: Activity, onPrivacyFormUpdated: (CMPError?) -> Unit) {
        val cmpProvider = cmpProviders.createCmpProvider()
        if (cmpProvider == null) {
            val error = CMPError.ConsentGatheringFailed(reason = "CMP Provider not found.")
            consentPublisher.publishError(error)
            onPrivacyFormUpdated(error)
            return
        }
        mainScope.launch {
            privacyFormAction(cmpProvider, activity, this@CMPProviderService, onPrivacyFormUpdated)
        }
    }

    fun reset(context: Context) {
        cmpProviders.createCmpProvider()?.reset(context)
    }
}
