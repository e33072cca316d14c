/*
 * Carries attempt, fill, no-fill and failure counters plus placement entries, each tagged with a
 * cb6 key, with value-based equals, hashCode and toString.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.cb6

internal class AdRepoWaterfallDto(
    @cb6("a")
    private val attempts: Long,
    @cb6("f")
    private val fills: Long,
    @cb6("nf")
    private val noFills: Long,
    @cb6("fail")
    private val failures: Long,
    placements: ArrayList<AdRepoPlacementDto>,
) {
    /**
     * The ArrayList argument is kept as the same instance but exposed only as a read-only List.
     */
    @cb6("pls")
    private val placements: List<AdRepoPlacementDto> = placements

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRepoWaterfallDto) return false

        if (attempts != other.attempts) return false
        if (fills != other.fills) return false
        if (noFills != other.noFills) return false
        if (failures != other.failures) return false
        // List equality depends on order, so the same placements in another order make two objects
        // unequal.
        if (placements != other.placements) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attempts.hashCode()
        result = 31 * result + fills.hashCode()
        result = 31 * result + noFills.hashCode()
        result = 31 * result + failures.hashCode()
        result = 31 * result + placements.hashCode()
        return result
    }

    override fun toString(): String =
        "AdRepoWaterfallDto(" +
            "attempts=$attempts, " +
            "fills=$fills, " +
            "noFills=$noFills, " +
            "failures=$failures, " +
            "placements=$placements)"
}
