/*
 * Builds consent parameters from the reset flag and optional debug settings and runs the service's
 * consent flow with them, together with a weak reference to the activity and its application.
 */
package com.drabenex.xmediator.core.domain.cmp

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.CMPDebugSettings
import com.drabenex.xmediator.core.api.entities.ConsentInformation
import java.lang.ref.WeakReference

internal suspend fun gatherConsentAction(
    cmpProviderService: CMPProviderService,
    activity: Activity,
    resetConsent: Boolean,
    cmpDebugSettings: CMPDebugSettings? = null,
) {
    // Only the activity is wrapped weakly; the application is passed on as a strong reference.
    val activityWeakReference = WeakReference(activity)
    val application = activity.application
    val consentParams = ConsentInformation(
        resetConsent = resetConsent,
        tagForChildDirectedTreatment = true,
        cmpDebugSettings = cmpDebugSettings
    )
    cmpProviderService.consentFlowRunner.runConsentFlow(
        activityWeakReference = activityWeakReference,
        application = application,
        cmpParams = consentParams,
    )
}
