/*
 * Pairs an eCPM with a priority and orders instances by priority first, then by eCPM.
 */
package com.weldedor.android.xmediator.core.internal

internal data class InstanceValue(
    val ecpm: Float,
    val priority: Int,
) : Comparable<InstanceValue> {
    fun compareByPriority(other: InstanceValue): Int {
        // Negated so a higher priority sorts first: priority 2 against 1 gives -1.
        val numberPriorityComparison = -priority.compareTo(other.priority)
        val eCpmComparison = ecpm.compareTo(other.ecpm)
        return if (numberPriorityComparison != 0) {
            numberPriorityComparison
        } else {
            eCpmComparison
        }
    }

    override fun compareTo(other: InstanceValue): Int = compareByPriority(other)
}
