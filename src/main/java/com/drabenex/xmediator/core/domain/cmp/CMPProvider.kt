package com.drabenex.xmediator.core.domain.cmp

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drabenex.xmediator.core.domain.core.Either
import kotlinx.coroutines.CompletableDeferred
import java.lang.ref.WeakReference

/**
 * Interface representing a CMP (Consent Management Platform) provider that handles
 * gathering user consent to show ads.
 */
interface CMPProvider {

    val CMPName: String

    val CMPVersion: String

    /**
     * Requests and shows a consent form to the user if consent is required.
     *
     * @param activityWeakReference the activity from which the function is called.
     */
    suspend fun gatherConsentIfRequired(
        activityWeakReference: WeakReference<Activity>,
        application: Application
    ): Either<CMPError, Unit>

    /**
     * Presents a privacy options form to the user to modify their consent preferences.
     *
     * @param activityWeakReference The current activity where the form will be presented.
     */
    suspend fun showPrivacyOptionsForm(activityWeakReference: WeakReference<Activity>,
                                       application: Application
    ): Either<CMPError, Unit>

    /**
     * Resets the consent status.
     *
     * @param context The application or activity context.
     */
    fun reset(context: Context)

    /**
     * Checks if the privacy form is available to be shown.
     *
     * @param context The application or activity context.
     * @return True if the form is available, false otherwise.
     */
    fun isPrivacyFormAvailable(context: Context): Boolean

    /**
     * Requests the consent info update from the CMP provider.
     *
     * @param activityWeakReference The current activity.
     * @param params The parameters required for consent information update.
     */
    fun requestConsentInfoUpdate(activityWeakReference: WeakReference<Activity>,
                                 application: Application,
                                 params: CMPParams): CompletableDeferred<Either<CMPError, Unit>>

    /**
     * Reports whether ads may be requested under the current consent. privacyFormAction reads it
     * right after the privacy form succeeds.
     */
    fun canRequestAds(activityWeakReference: WeakReference<Activity>,
                      application: Application): Boolean

    // The default implementation does not use onFormShown.
    suspend fun gatherConsentIfRequired(
        activityWeakReference: WeakReference<Activity>,
        application: Application,
        onFormShown: () -> Unit
    ): Either<CMPError, Unit> {
        // Delegates to the two-argument overload, so onFormShown is never called here.
        // Implementations that need the callback must override this overload.
        return gatherConsentIfRequired(
            activityWeakReference = activityWeakReference,
            application = application,
        )
    }
}
