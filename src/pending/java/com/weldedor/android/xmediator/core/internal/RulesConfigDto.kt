/*
 * Turns parsed capping settings into the model: rules go through the capping rule mapper, the
 * snapshot seconds become a Duration (30 gives 30 seconds), and retention is mapped by its own
 * toModel.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class RulesConfigDto(
    @JsonKey("rules") val rules: List<CappingRuleDto>?,
    @JsonKey("snapshot_sec") val snapshotSeconds: Long,
    @JsonKey("imp_ret") val impressionRetention: ImpressionRetentionDto
) {
    fun toDto() = RulesConfig(
        rules = CappingRuleMapper.buildRules(rules),
        snapshotInterval = snapshotSeconds.toDuration(DurationUnit.SECONDS),
        impressionRetention = impressionRetention.toModel()
    )
}
