/*
 * Carries attempt, fill, no-fill and failure counters plus placement entries, each tagged with a
 * SerializedName key, with value-based equals, hashCode and toString.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class AdRepoWaterfallDto(
    @SerializedName("a")
    private val attempts: Long,
    @SerializedName("f")
    private val fills: Long,
    @SerializedName("nf")
    private val noFills: Long,
    @SerializedName("fail")
    private val failures: Long,
    placements: ArrayList<AdRepoPlacementDto>,
) {
    /**
     * The ArrayList argument is kept as the same instance but exposed only as a read-only List.
     */
    @SerializedName("pls")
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
