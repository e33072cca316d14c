/*
 * Actor body that gathers placements from BatchEntry messages. On each DeferredHolder it completes
 * that deferred with a copy of the gathered list and then starts a new batch; it returns when the
 * channel closes.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.channels.ActorScope

internal object BatchCollector {
    internal suspend fun collect(scope: ActorScope<BatchMessage>) {
        val batch = mutableListOf<AdPlacement>()

        for (msg in scope.channel) {
            when (msg) {
                is BatchEntry -> {
                    batch.add(msg.placement)
                }
                is DeferredHolder -> {
                    msg.deferred.complete(batch.toList())
                    batch.clear()
                }
            }
        }
    }
}
