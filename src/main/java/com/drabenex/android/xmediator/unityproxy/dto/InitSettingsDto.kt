package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.InitSettings

/**
 * The init settings as Unity passes them. Absent user properties and consent stay null.
 */
class InitSettingsDto(
    val clientVersion: String?,
    val test: Boolean,
    val verbose: Boolean,
    val userProperties: UserPropertiesDto?,
    val consentInformation: ConsentInformationDto?,
) {

    internal fun toInitSettings(): InitSettings {
        return InitSettings(
            clientVersion = clientVersion,
            userProperties = userProperties?.toUserProperties(),
            consentInformation = consentInformation?.toConsentInformation(),
            test = test,
            verbose = verbose,
        )
    }
}
