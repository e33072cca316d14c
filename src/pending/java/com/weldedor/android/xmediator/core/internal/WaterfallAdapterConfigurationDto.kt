/*
 * Carries one waterfall adapter entry decoded from JSON and turns it into SdkSettings, reading
 * typed flags and a med key out of the free-form params map while also passing the whole map on.
 */
package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration.Companion.milliseconds
import unnamed.JsonKey

data class WaterfallAdapterConfigurationDto(
    @JsonKey("id") val id: String,
    @JsonKey("name") val name: String,
    @JsonKey("classname") val className: String,
    @JsonKey("params") val params: Map<String, Any?>,
    @JsonKey("ecpm") val ecpm: Float,
    @JsonKey("timeout") val timeout: Long,
    @JsonKey("confidence") val confidence: Int,
    @JsonKey("notify_params") val notifyParams: Map<String, Any?>?,
    @JsonKey("mode") val mode: String?,
    @JsonKey("priority") val priority: Int,
    @JsonKey("cb") val cacheable: Boolean?,
) {
    fun toWaterfallAdapterConfiguration(): SdkSettings {
        // Only a value whose text is "true", in any letter case, counts: Boolean true or "TRUE"
        // gives true, while "1", "yes" or a missing key give false.
        val reportSubNetwork = params["report_sub_network"]?.toString()?.toBoolean() ?: false
        val enableAutoRefresh = params["enable_autorefresh"]?.toString()?.toBoolean() ?: false
        val medKey = MedKeyParser.parse(params["med_key"])
        val parsedAdMode: AdMode = when {
            // A null or blank mode falls back to MEDIATION; a non-blank key that matches no AdMode
            // throws IllegalStateException, so the whole conversion fails.
            mode.isNullOrBlank() -> AdMode.MEDIATION
            else -> AdMode.all.firstOrNull { it.key == mode } ?: error("Unknown Mode: $mode")
        }
        return SdkSettings(
            id = id,
            name = name,
            className = className,
            medKey = medKey,
            reportSubNetwork = reportSubNetwork,
            enableAutoRefresh = enableAutoRefresh,
            params = params,
            ecpm = ecpm,
            timeout = timeout.milliseconds,
            confidence = confidence,
            notifyParams = notifyParams,
            mode = parsedAdMode,
            priority = priority,
            cacheable = cacheable ?: false
        )
    }

    override fun toString(): String =
        "WaterfallAdapterConfigurationDTO(id=$id, name=$name, classname=$className, params=$params, " +
            "ecpm=$ecpm, timeout=$timeout, confidence=$confidence, notifyParams=$notifyParams, " +
            "mode=$mode, priority=$priority, cacheable=$cacheable)"
}
