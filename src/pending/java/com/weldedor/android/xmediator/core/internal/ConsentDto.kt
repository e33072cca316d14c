/*
 * Models consent and privacy signals as JSON fields. Every field is nullable and defaults to null,
 * so any subset can be given and an empty instance is valid.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal class ConsentDto(
    @JsonKey("has_user_consent") val hasUserConsent: Boolean? = null,
    @JsonKey("do_not_sell") val doNoSell: Boolean? = null,
    @JsonKey("gdpr_applies") val gdprApplies: Int? = null,
    @JsonKey("consent_string") val consentString: String? = null,
    @JsonKey("us_privacy_string") val usPrivacyString: String? = null,
    @JsonKey("is_child_directed") val isChildDirected: Boolean? = null,
    @JsonKey("additional_consent_string") val additionalConsentString: String? = null,
    @JsonKey("gpp_string") val gppString: String? = null,
    @JsonKey("gpp_section_id") val gppSectionId: String? = null
) {
    /**
     * The empty companion object lets extension functions be declared on ConsentDto.Companion.
     */
    companion object
}
