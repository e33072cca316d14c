/*
 * Seeds the filler's placement map on the first run only, guarded by compareAndSet on running.
 * Normal placements enter as LAZY and fill placements as IDLE, both at HIGH priority, each stamped
 * with the clock reading plus its list index. Every call, whether it seeds or not, marks the owner
 * started, promotes pending lazy placements and runs a fill cycle.
 */
package com.weldedor.android.xmediator.core.internal

internal class InitializeItemsAction(
    private val owner: AdRepositoryFillerServiceDefault,
) {
    suspend operator fun invoke() {
        owner.started.set(true)
        val state = owner.fillerState
        if (state.running.compareAndSet(false, true)) {
            for ((index, placement) in state.cacheConfig.normalPlacements.withIndex()) {
                state.placements[placement.id] =
                    CachedPlacement(
                        placement.id,
                        PlacementMode.LAZY,
                        PlacementPriority.HIGH,
                        placement.showLoading,
                        placement.focusable,
                        state.clock.now() + index,
                        null,
                    )
            }

            for ((index, placement) in state.cacheConfig.fillPlacements.withIndex()) {
                // An id present in both lists ends up IDLE, because this loop overwrites the
                // earlier entry.
                state.placements[placement.id] =
                    CachedPlacement(
                        placement.id,
                        PlacementMode.IDLE,
                        PlacementPriority.HIGH,
                        placement.showLoading,
                        placement.focusable,
                        state.clock.now() + index,
                        null,
                    )
            }
        }
        owner.promotePendingLazy()
        AdRepositoryFillerServiceDefault.runFillCycle(owner)
    }
}
