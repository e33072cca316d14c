/*
 * Gson-bound holder for the ad_types and ad_spaces lists; either one is null when it is absent
 * from the JSON.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

class AdTypeFilterConfig {
    @SerializedName("ad_types")
    private val adTypes: List<String>? = null

    @SerializedName("ad_spaces")
    private val adSpaces: List<String>? = null

    fun getAdSpaces(): List<String>? = adSpaces
    fun getAdTypes(): List<String>? = adTypes
}
