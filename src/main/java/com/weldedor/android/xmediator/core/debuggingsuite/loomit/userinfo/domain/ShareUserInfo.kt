/*
 * Converts a UserInfoUI into a snapshot with JSON keys for sharing. It copies the identifiers and
 * the debug summary directly and nests the consent flags in ConsentShareInfo. Both classes have
 * private constructors, so instances come only from their from factories.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.domain

import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.presentation.UserInfoUI
import com.google.gson.annotations.SerializedName

class ShareUserInfo private constructor(
    @SerializedName("xifa") val xifa: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("idfa") val idfa: String?,
    @SerializedName("consentInfomation") val consentInfomation: ConsentShareInfo?,
    @SerializedName("debugSetting") val debugSetting: String?
) {

    class ConsentShareInfo private constructor(
        @SerializedName("hasUserConsent") val hasUserConsent: Boolean?,
        @SerializedName("doNotSell") val doNotSell: Boolean?,
        @SerializedName("isChildDirected") val isChildDirected: Boolean?
    ) {
        companion object {
            fun from(consentInformation: ConsentInformation): ConsentShareInfo? {
                // When all three consent flags are null, the result is null. An entirely unknown
                // consent state then becomes a null consentInfomation instead of an object of
                // three nulls. If any one flag is set, for example only doNotSell = true, all
                // three are copied and the others stay null.
                if (consentInformation.hasUserConsent == null && consentInformation.doNotSell == null && consentInformation.isChildDirected == null) {
                    return null
                }

                return ConsentShareInfo(
                    hasUserConsent = consentInformation.hasUserConsent,
                    doNotSell = consentInformation.doNotSell,
                    isChildDirected = consentInformation.isChildDirected
                )
            }
        }
    }

    companion object {
        /**
         * The idfa key receives UserInfoUI.ifa, the advertising id that GetUserInfo reads.
         */
        fun from(userInfo: UserInfoUI): ShareUserInfo = ShareUserInfo(
            xifa = userInfo.xIfa,
            userId = userInfo.userId,
            idfa = userInfo.ifa,
            consentInfomation = ConsentShareInfo.from(userInfo.consentInformation),
            debugSetting = userInfo.debugSetting
        )
    }
}
