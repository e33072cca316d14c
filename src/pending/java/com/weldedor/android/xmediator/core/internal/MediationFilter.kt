package com.weldedor.android.xmediator.core.internal

class MediationFilter : AdProvider {
    var config: MediationConfig? = null

    override fun resolveItems(item: AdItem): List<AdSource>? {
        // Null until config is assigned, and for any item that is not a ProviderItem.
        val config = this.config ?: return null
        return when (item) {
            is ProviderItem -> {
                when (item.kind) {
                    ProviderKind.Normal -> config.first
                    ProviderKind.Video -> config.second
                    ProviderKind.Streaming -> config.third
                }
            }
            else -> null
        }
    }

    companion object {
        @JvmStatic
        fun filterNonEmpty(sources: List<AdSource>): ArrayList<AdSource> {
            return sources.filterTo(ArrayList()) { source ->
                source.items.isNotEmpty() && source.weight > 0f && source.items.all { it is ProviderItem }
            }
        }
    }
}
