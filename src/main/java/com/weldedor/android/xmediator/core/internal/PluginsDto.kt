package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * The init answer's "plugins": the measurement partners and the analytics services to start.
 */
internal data class PluginsDto(
    @SerializedName("mmp") val mmp: List<PluginDto>?,
    @SerializedName("analytics") val analytics: List<PluginDto>?,
)
