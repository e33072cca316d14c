/*
 * Models consent and privacy signals as JSON fields. Every field is nullable and defaults to null,
 * so any subset can be given and an empty instance is valid.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class ConsentDto(
    @SerializedName("has_user_consent") val hasUserConsent: Boolean? = null,
    @SerializedName("do_not_sell") val doNoSell: Boolean? = null,
    @SerializedName("gdpr_applies") val gdprApplies: Int? = null,
    @SerializedName("consent_string") val consentString: String? = null,
    @SerializedName("us_privacy_string") val usPrivacyString: String? = null,
    @SerializedName("is_child_directed") val isChildDirected: Boolean? = null,
    @SerializedName("additional_consent_string") val additionalConsentString: String? = null,
    @SerializedName("gpp_string") val gppString: String? = null,
    @SerializedName("gpp_section_id") val gppSectionId: String? = null
) {
    /**
     * The empty companion object lets extension functions be declared on ConsentDto.Companion.
     */
    companion object
}
