package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.plugin.PluginType
import com.google.gson.annotations.SerializedName

/**
 * One plugin of the init answer: the class that implements it and its parameters.
 */
internal data class PluginDto(
    @SerializedName("classname") private val className: String,
    @SerializedName("params") private val params: Map<String?, Any?>?,
) {
    /** The list the plugin came in (type) decides which service it must implement when it starts. */
    fun toModel(type: PluginType) = PluginConfiguration(className, params.orEmpty().toMutableMap())
}
