/*
 * Waits the owner's timeoutMillis, then runs its delayedContextBlock inside the context its
 * scopeProvider supplies.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedContextTask(private val owner: ShowEventSync) {
    suspend fun run() {
        delay(owner.timeoutMillis)
        withContext(owner.scopeProvider.context.value) { owner.delayedContextBlock() }
    }
}
