/*
 * Orders queued items by ascending priority, so priority 1 sorts before 2. At equal priority,
 * equal items compare as 0, items of the same class are ordered by hash code and items of
 * different classes by fully qualified class name.
 */
package com.weldedor.android.xmediator.core.internal

import okhttp3.Interceptor

internal class PrioritizedItem(val priority: Int, @JvmField val interceptor: Interceptor) : Comparable<PrioritizedItem> {
    override fun compareTo(other: PrioritizedItem): Int {
        val priorityComparison = priority.compareTo(other.priority)
        return if (priorityComparison == 0) {
            if (interceptor == other.interceptor) {
                0
            } else if (interceptor::class == other.interceptor::class) {
                interceptor.hashCode().compareTo(other.interceptor.hashCode())
            } else {
                interceptor::class.java.name.compareTo(other.interceptor::class.java.name)
            }
        } else {
            priorityComparison
        }
    }
}
