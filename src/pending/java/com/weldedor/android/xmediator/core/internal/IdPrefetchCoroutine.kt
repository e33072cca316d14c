/*
 * Fills the shared userId, deviceId and country on SessionInfoStore, keeping any non-empty value
 * already there and otherwise loading one from the store's sources.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.UserProperties

internal class IdPrefetchCoroutine(
    private val store: SessionInfoStore,
) {
    suspend fun prefetch() {
        // A missing user id is stored as empty, so a later call tries again.
        SessionInfoStore.userId = SessionInfoStore.userId.takeIf { it.isNotEmpty() }
            ?: store.userPropertiesHolder.userProperties.get().userId.orEmpty()
        SessionInfoStore.deviceId = SessionInfoStore.deviceId.takeIf { it.isNotEmpty() } ?: store.deviceInfoStore.getOrCreateId()
        SessionInfoStore.country = SessionInfoStore.country.takeIf { it.isNotEmpty() } ?: store.collector.collect().country
    }
}
