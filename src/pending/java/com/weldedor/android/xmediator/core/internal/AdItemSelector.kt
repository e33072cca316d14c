/*
 * Maps a tiered ad item to the item list for its tier in the adData currently set. It also filters
 * ad sequences down to those usable for tiered selection.
 */
package com.weldedor.android.xmediator.core.internal

internal class AdItemSelector : AdItemSource {
    var adData: TieredAdItems? = null

    companion object {
        // Keeps sequences that have items and a positive weight, and whose items are all tiered
        @JvmStatic
        fun filterEligible(sequences: List<AdSequence>): MutableList<AdSequence> {
            return sequences.filter { it.items.isNotEmpty() && it.weight > 0 }
                .filter { it.items.isNotEmpty() && it.items.all { adItem -> adItem is TieredAdItem } }
                .toMutableList()
        }
    }

    fun getItems(
        adItem: AdItem,
    ): List<AdItem>? {
        // Returns null until adData is assigned, and also for any item that is not a TieredAdItem.
        val data = adData ?: return null
        return if (adItem is TieredAdItem) {
            when (adItem.tier) {
                AdTier.PRIMARY -> data.primary
                AdTier.SECONDARY -> data.secondary
                AdTier.TERTIARY -> data.tertiary
            }
        } else {
            null
        }
    }
}
