/*
 * Reports the outcome of consent management automation: a status plus the provider name, provider
 * version and ad-request permission, any of which may be null.
 */
package com.weldedor.android.xmediator.core.internal

internal data class CmpAutomationResult(
    val status: CmpStatus,
    val cmpProviderName: String?,
    val cmpProviderVersion: String?,
    val canRequestAds: Boolean?
) {
    /**
     * Null fields print as the text null.
     */
    override fun toString(): String = "CMPAutomationResult(status=$status,"+
        " cmpProviderName=$cmpProviderName," +
        " cmpProviderVersion=$cmpProviderVersion," +
        " canRequestAds=$canRequestAds)"
}
