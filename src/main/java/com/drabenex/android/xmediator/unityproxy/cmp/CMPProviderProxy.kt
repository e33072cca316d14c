/*
 * Static pass-through to XMediatorAds.CMPProvider for checking, showing and resetting the privacy
 * form. The library's nullable CMPError is reduced to its reason string, so that string is all the
 * Unity callback receives.
 */
package com.drabenex.android.xmediator.unityproxy.cmp

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.domain.cmp.CMPError
import com.weldedor.android.xmediator.core.api.XMediatorAds

object CMPProviderProxy {

    @JvmStatic
    fun isPrivacyFormAvailable(context: Context): Boolean {
        return XMediatorAds.CMPProvider.isPrivacyFormAvailable(context)
    }

    @JvmStatic
    fun showPrivacyForm(activity: Activity, callback: UnityShowPrivacyFormCallback) {
        // When no error is reported, error?.reason is null, so onComplete(null) signals completion
        // without an error reason.
        return XMediatorAds.CMPProvider.showPrivacyForm(activity) { error: CMPError? ->
            callback.onComplete(error?.reason)
        }
    }

    @JvmStatic
    fun reset(activity: Activity) {
        XMediatorAds.CMPProvider.reset(activity)
    }
}
