/*
 * Shows the provider's privacy options form and reports the outcome both to the consent
 * publisher's listeners and to the caller's callback. On success listeners get
 * PrivacyOptionsUpdated with a fresh canRequestAds answer, and the callback gets null. On error
 * the error is published and then passed to the callback.
 */
package com.drabenex.xmediator.core.domain.cmp

import android.app.Activity
import com.drabenex.xmediator.core.domain.core.Either
import java.lang.ref.WeakReference

internal suspend fun privacyFormAction(
    cmpProvider: CMPProvider,
    activity: Activity,
    cmpProviderService: CMPProviderService,
    onPrivacyFormUpdated: (CMPError?) -> Unit,
) {
    val activityWeakReference = WeakReference(activity)
    val application = activity.application
    when (
        val result = cmpProvider.showPrivacyOptionsForm(
            activityWeakReference = activityWeakReference,
            application = application,
        )
    ) {
        is Either.Success -> {
            // canRequestAds is asked only after the form returns, so the published flag reflects
            // choices made in the form.
            cmpProviderService.consentPublisher.notifyListeners(
                CMPConsentResult(
                    status = CMPConsentResult.Status.PrivacyOptionsUpdated,
                    canRequestAds = cmpProvider.canRequestAds(
                        activityWeakReference = WeakReference(activity),
                        application = activity.application,
                    ),
                )
            )
            // Listeners are notified before this callback runs, in both branches.
            onPrivacyFormUpdated(null)
        }
        is Either.Error -> {
            cmpProviderService.consentPublisher.publishError(result.error)
            onPrivacyFormUpdated(result.error)
        }
    }
}
