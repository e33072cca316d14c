/*
 * When run, fetches consent information and stores it back on the owner.
 */
package com.weldedor.android.xmediator.core.internal

class ConsentFetchContinuation(
    private val owner: ConsentManager
) {

    suspend fun run() {
        owner.consentInformation = owner.fetchConsentInformation()
    }
}
