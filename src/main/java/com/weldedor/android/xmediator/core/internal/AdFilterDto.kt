/*
 * Lists the ad types, ad spaces and SKUs a filter admits, each staying null unless filled from
 * JSON.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class AdFilterDto {
    /**
     * Ad types that are admitted
     */
    @field:SerializedName("ad_types")
    var adTypes: List<String>? = null
        /**
         * Outside code can only read this list.
         */
        private set

    /**
     * Ad spaces that are admitted
     */
    @field:SerializedName("ad_spaces")
    var adSpaces: List<String>? = null
        private set

    /**
     * Skus that are admitted
     */
    @field:SerializedName("skus")
    private var skus: List<String>? = null

    /**
     * The SKU list is reachable only through this getter because the property is private.
     */
    fun getSkus(): List<String>? {
        return this.skus
    }
}
