/*
 * Stand-in for the consent platform (the UMP-based CMP provider) that the SDK loads by reflection
 * under this class name. The platform itself is not here. This keeps the consent status in the
 * app's shared preferences, decides from the debug geography whether consent is required (no
 * geolocation on this machine: anything but a forced EEA counts as outside it), writes the IAB
 * gdprApplies key the SDK's consent readers watch, and shows its forms as a two-button dialog that
 * completes when the user answers.
 */
package com.weldedor.xmediator.tools.ump

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.drabenex.xmediator.core.api.entities.CMPDebugGeography
import com.drabenex.xmediator.core.domain.cmp.CMPError
import com.drabenex.xmediator.core.domain.cmp.CMPParams
import com.drabenex.xmediator.core.domain.cmp.CMPProvider
import com.drabenex.xmediator.core.domain.core.Either
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine

class XMediatorGoogleUMPStandaloneCMPProvider : CMPProvider {

    override val CMPName: String = "UMP stand-in"

    override val CMPVersion: String = "1.0"

    override fun requestConsentInfoUpdate(
        activityWeakReference: WeakReference<Activity>,
        application: Application,
        params: CMPParams,
    ): CompletableDeferred<Either<CMPError, Unit>> {
        val prefs = prefs(application)
        val inEea = params.cmpDebugSettings?.cmpDebugGeography == CMPDebugGeography.EEA
        val status = prefs.getInt(KEY_STATUS, STATUS_UNKNOWN)
        // Users tagged as children get no consent form, as under the real platform.
        val newStatus = when {
            !inEea || params.isChildDirected -> STATUS_NOT_REQUIRED
            status == STATUS_OBTAINED -> STATUS_OBTAINED
            else -> STATUS_REQUIRED
        }
        prefs.edit()
            .putInt(KEY_STATUS, newStatus)
            .putBoolean(KEY_PRIVACY_OPTIONS_REQUIRED, inEea && !params.isChildDirected)
            .apply()
        defaultPrefs(application).edit().putInt(IAB_GDPR_APPLIES, if (inEea) 1 else 0).apply()
        return CompletableDeferred(Either.Success(Unit))
    }

    override suspend fun gatherConsentIfRequired(
        activityWeakReference: WeakReference<Activity>,
        application: Application,
    ): Either<CMPError, Unit> {
        if (prefs(application).getInt(KEY_STATUS, STATUS_UNKNOWN) != STATUS_REQUIRED) {
            return Either.Success(Unit)
        }
        return showForm(activityWeakReference, application, "Consent form")
    }

    override suspend fun gatherConsentIfRequired(
        activityWeakReference: WeakReference<Activity>,
        application: Application,
        onFormShown: () -> Unit,
    ): Either<CMPError, Unit> {
        if (prefs(application).getInt(KEY_STATUS, STATUS_UNKNOWN) != STATUS_REQUIRED) {
            return Either.Success(Unit)
        }
        return showForm(activityWeakReference, application, "Consent form", onFormShown)
    }

    override suspend fun showPrivacyOptionsForm(
        activityWeakReference: WeakReference<Activity>,
        application: Application,
    ): Either<CMPError, Unit> {
        if (!isPrivacyFormAvailable(application)) {
            return Either.Error(CMPError.ConsentGatheringFailed("Privacy options form is not required."))
        }
        return showForm(activityWeakReference, application, "Privacy options")
    }

    override fun reset(context: Context) {
        prefs(context).edit().clear().apply()
        defaultPrefs(context).edit().remove(IAB_GDPR_APPLIES).apply()
    }

    override fun isPrivacyFormAvailable(context: Context): Boolean =
        prefs(context).getBoolean(KEY_PRIVACY_OPTIONS_REQUIRED, false)

    override fun canRequestAds(activityWeakReference: WeakReference<Activity>, application: Application): Boolean {
        val status = prefs(application).getInt(KEY_STATUS, STATUS_UNKNOWN)
        return status == STATUS_OBTAINED || status == STATUS_NOT_REQUIRED
    }

    /**
     * Must run on the main thread. Either answer counts as obtained consent; the answer itself is
     * kept under KEY_CONSENTED.
     */
    private suspend fun showForm(
        activityWeakReference: WeakReference<Activity>,
        application: Application,
        title: String,
        onFormShown: () -> Unit = {},
    ): Either<CMPError, Unit> {
        val activity = activityWeakReference.get()
            ?: return Either.Error(CMPError.ConsentGatheringFailed("Activity is no longer available."))
        val consented = suspendCancellableCoroutine { continuation ->
            val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("Do you consent to personalised ads?")
                .setCancelable(false)
                .setPositiveButton("Consent") { _, _ -> continuation.resume(true) }
                .setNegativeButton("Do not consent") { _, _ -> continuation.resume(false) }
                .create()
            continuation.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
            onFormShown()
        }
        prefs(application).edit()
            .putInt(KEY_STATUS, STATUS_OBTAINED)
            .putBoolean(KEY_CONSENTED, consented)
            .apply()
        return Either.Success(Unit)
    }

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun defaultPrefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    private companion object {
        const val PREFS = "ump_stand_in"
        const val KEY_STATUS = "consent_status"
        const val KEY_PRIVACY_OPTIONS_REQUIRED = "privacy_options_required"
        const val KEY_CONSENTED = "consented"
        const val IAB_GDPR_APPLIES = "IABTCF_gdprApplies"
        const val STATUS_UNKNOWN = 0
        const val STATUS_NOT_REQUIRED = 1
        const val STATUS_REQUIRED = 2
        const val STATUS_OBTAINED = 3
    }
}
