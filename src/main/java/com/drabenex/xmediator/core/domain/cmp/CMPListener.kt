package com.drabenex.xmediator.core.domain.cmp

/**
 * Hears the outcome of consent flows published by CmpEventHub.
 */
internal interface CMPListener {

    fun onConsentRequestSuccess(consentResult: CMPConsentResult)

    fun onConsentRequestFailed(error: CMPError)

    fun onConsentFormRequired()
}
