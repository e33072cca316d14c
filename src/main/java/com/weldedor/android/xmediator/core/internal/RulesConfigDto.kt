/*
 * Turns parsed capping settings into the model: rules go through the capping rule mapper, the
 * snapshot seconds become a Duration (30 gives 30 seconds), and retention is mapped by its own
 * toSettings.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class RulesConfigDto(
    @SerializedName("rules") val rules: List<CappingRuleConfig>?,
    @SerializedName("snapshot_sec") val snapshotSeconds: Long,
    @SerializedName("imp_ret") val impressionRetention: RemoteAdSettings
) {
    fun toDto() = ResolveRequest(
        rules = CappingRuleMapper.toCappingRules(rules),
        window = snapshotSeconds.toDuration(DurationUnit.SECONDS),
        impressionRecord = impressionRetention.toSettings()
    )
}
