/*
 * Identifies one ad lifecycle by id and count, stamping its start time from the given clock when
 * created.
 */
package com.weldedor.android.xmediator.core.internal

internal data class AdLifecycle(
    val lifecycleId: String,
    val lifecycleCount: Int,
    val timeProvider: Clock,
    val snapshotOverallTime: Long?,
) {
    /**
     * Read once at construction; equality ignores it, along with timeProvider and
     * snapshotOverallTime.
     */
    val startTime: Long = timeProvider.now()

    // Two lifecycles are the same when id and count match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AdLifecycle

        if (lifecycleId != other.lifecycleId) return false
        return lifecycleCount == other.lifecycleCount
    }

    override fun hashCode(): Int = lifecycleId.hashCode() * 31 + lifecycleCount
}
