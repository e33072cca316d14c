/*
 * Each pass waits config.interval and then, unless the owner is paused, asks the obstruction
 * checker for visibility against the minimum visible area. A changed, non-null state is stored,
 * disables the owner and replaces its timer. The current timer is then advanced and the owner
 * checks for an impression, until the scope stops being active.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Coroutine-based polling loop that periodically checks view visibility and triggers impressions.
 */
class PollingLoop(
    private val config: ViewabilityConfiguration,
    private val owner: ImpressionTracker,
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(config.interval)
            if (!owner.paused.get()) {
                val newState =
                    owner.obstructionChecker?.checkVisibility(owner.config.minVisibleArea)
                if (newState != null && newState != owner.visibilityState) {
                    owner.visibilityState = newState
                    owner.enabled = false

                    owner.timer =
                        when (newState) {
                            // Viewable counts toward config.time and Growing toward
                            // viewErrorThreshold, both in owner.config.interval steps; Invisible
                            // drops the timer, so the increment below does nothing.
                            Viewable -> ViewabilityTimer(owner.config.time, owner.config.interval)
                            Growing -> ViewabilityTimer(owner.config.viewErrorThreshold, owner.config.interval)
                            Invisible -> null
                        }
                }

                owner.timer?.increment()
                owner.checkImpression()
            }
        }
    }
}
