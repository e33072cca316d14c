/*
 * Carries one waterfall adapter entry decoded from JSON and turns it into WaterfallAdapterConfiguration, reading
 * typed flags and a med key out of the free-form params map while also passing the whole map on.
 */
package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration.Companion.milliseconds
import com.google.gson.annotations.SerializedName

internal data class WaterfallAdapterConfigurationDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("classname") val className: String,
    @SerializedName("params") val params: Map<String, Any?>,
    @SerializedName("ecpm") val ecpm: Float,
    @SerializedName("timeout") val timeout: Long,
    @SerializedName("confidence") val confidence: Int,
    @SerializedName("notify_params") val notifyParams: Map<String, Any?>?,
    @SerializedName("mode") val mode: String?,
    @SerializedName("priority") val priority: Int,
    @SerializedName("cb") val cacheable: Boolean?,
) {
    fun toWaterfallAdapterConfiguration(): WaterfallAdapterConfiguration {
        // Only a value whose text is "true", in any letter case, counts: Boolean true or "TRUE"
        // gives true, while "1", "yes" or a missing key give false.
        val reportSubNetwork = params["report_sub_network"]?.toString()?.toBoolean() ?: false
        val enableAutoRefresh = params["enable_autorefresh"]?.toString()?.toBoolean() ?: false
        val medKey = MedKeyParser.parse(params["med_key"])
        val parsedAdMode: AdapterMode = when {
            // A null or blank mode falls back to MEDIATION; a non-blank key that matches no AdapterMode
            // throws IllegalStateException, so the whole conversion fails.
            mode.isNullOrBlank() -> AdapterMode.MEDIATION
            else -> AdapterMode.all.firstOrNull { it.key == mode } ?: error("Unknown Mode: $mode")
        }
        return WaterfallAdapterConfiguration(
            id = id,
            name = name,
            classname = className,
            mediationKey = medKey,
            reportSubNetwork = reportSubNetwork,
            enableAutoRefresh = enableAutoRefresh,
            params = params,
            ecpm = ecpm,
            timeout = timeout.milliseconds,
            confidence = confidence,
            notifyParams = notifyParams,
            mode = parsedAdMode,
            priority = priority,
            cacheableFlag = cacheable ?: false
        )
    }

    override fun toString(): String =
        "WaterfallAdapterConfigurationDTO(id=$id, name=$name, classname=$className, params=$params, " +
            "ecpm=$ecpm, timeout=$timeout, confidence=$confidence, notifyParams=$notifyParams, " +
            "mode=$mode, priority=$priority, cacheable=$cacheable)"
}
