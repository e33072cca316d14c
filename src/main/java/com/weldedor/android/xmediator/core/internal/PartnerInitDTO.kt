/*
 * Holds one partner's initialization entry as Gson maps it from JSON keys, and converts it into an
 * AdPartner, filling defaults and validating the mode.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.initialization.entities.BidSlot
import com.google.gson.annotations.SerializedName

data class PartnerInitDTO(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("classname") val classname: String,
    @SerializedName("params") val params: Map<String, Any>,
    @SerializedName("bid_config") val bidConfig: Map<String, List<SlotDto>>?,
    @SerializedName("init_timeout") val initTimeout: Long?,
    @SerializedName("early_init") val earlyInit: Boolean,
    @SerializedName("mode") val mode: String,
) {

    fun toPartnerConfig(): AdPartner {
        // A missing bid_config stays null; otherwise each key is copied in the source map's
        // iteration order, keeping only slots whose converted adType is non-null, so a key can end
        // up with an empty list.
        val mBidConfig = bidConfig?.let {
            LinkedHashMap<String, List<BidSlot>>().apply {
                it.forEach { (key, value) ->
                    put(key, value.map(SlotDto::toBidSlot).filter { it.adType != null })
                }
            }
        }
        // The timeout defaults to 5000 when absent, and mode must equal a PartnerMode value
        // exactly or conversion throws IllegalStateException.
        return AdPartner(
            id = id,
            name = name,
            className = classname,
            params = params,
            bidConfig = mBidConfig,
            loadTimeout = initTimeout ?: 5_000,
            earlyInit = earlyInit,
            mode = PartnerMode.entries.find { e -> e.value == mode } ?: throw IllegalStateException("Unknown Mode: $mode"),
        )
    }
}
