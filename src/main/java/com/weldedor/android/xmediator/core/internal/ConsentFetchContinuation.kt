/*
 * When run, fetches consent information and stores it back on the owner.
 */
package com.weldedor.android.xmediator.core.internal

internal class ConsentFetchContinuation(
    private val owner: ConsentCoordinator
) {

    suspend fun run() {
        owner.latestConsent = owner.fetchConsentInformation()
    }
}
