/*
 * Orders queued items by ascending priority, so priority 1 sorts before 2. At equal priority,
 * equal items compare as 0, items of the same class are ordered by hash code and items of
 * different classes by fully qualified class name.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.QueuedItem

internal class PrioritizedItem(val priority: Int, val item: QueuedItem) : Comparable<PrioritizedItem> {
    override fun compareTo(other: PrioritizedItem): Int {
        val priorityComparison = priority.compareTo(other.priority)
        return if (priorityComparison == 0) {
            if (item == other.item) {
                0
            } else if (item::class == other.item::class) {
                item.hashCode().compareTo(other.item.hashCode())
            } else {
                item::class.java.name.compareTo(other.item::class.java.name)
            }
        } else {
            priorityComparison
        }
    }
}
