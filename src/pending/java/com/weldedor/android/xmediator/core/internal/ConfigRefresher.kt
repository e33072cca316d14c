/*
 * Refreshes a stored preference by passing the owner's context provider and a callback to
 * PreferenceStore.update.
 */
package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration

import unnamed.PreferenceStore

internal class ConfigRefresher constructor(
    private val owner: SessionTracker,
) {
    suspend fun refresh() {
        PreferenceStore.update(
            owner.contextProvider,
            TimedCallbackCoroutine(
                this.owner,
                SessionTracker.lastActivityTimeKey,
                { value: Duration -> owner.lastActivityTime = value },
            ),
        )
    }
}
