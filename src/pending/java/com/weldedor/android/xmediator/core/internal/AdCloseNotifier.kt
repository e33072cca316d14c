/*
 * Logs one ad's close with the owner's cache, then passes the ad key to the repository's
 * handleKey.
 */
package com.weldedor.android.xmediator.core.internal

internal class AdCloseNotifier(
    private val owner: AdRepositoryWrapper,
    private val adKey: String
) {
    private companion object {
        fun describeAdClose(owner: AdRepositoryWrapper, adKey: String): String =
            "${owner.cache} ad close- $adKey"
    }

    suspend fun notifyClose() {
        AdProviderLog.logInfo { describeAdClose(owner, adKey) }
        owner.repository.handleKey(adKey)
    }
}
