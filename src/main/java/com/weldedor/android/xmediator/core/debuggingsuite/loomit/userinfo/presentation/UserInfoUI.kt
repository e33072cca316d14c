/*
 * Bundles user identifiers, consent information and a debug setting for presentation, with a
 * fallback instance for when no values are available.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.presentation

import com.drabenex.xmediator.core.api.entities.ConsentInformation

data class UserInfoUI(
    val ifa: String,
    val xIfa: String,
    val userId: String,
    val consentInformation: ConsentInformation,
    val debugSetting: String
) {
    companion object {
        /**
         * Sets every string field to "N/D" and both consent flags to null, giving a complete
         * instance even when no real data exists.
         */
        internal fun noData(): UserInfoUI {
            return UserInfoUI(
                ifa = "N/D",
                xIfa = "N/D",
                userId = "N/D",
                consentInformation = ConsentInformation(
                    isChildDirected = null,
                    hasUserConsent = null
                ),
                debugSetting = "N/D"
            )
        }
    }
}
