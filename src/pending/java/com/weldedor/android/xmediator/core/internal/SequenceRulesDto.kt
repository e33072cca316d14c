/*
 * Holds ad sequence rules read through Gson from JSON, with short keys for the interstitial,
 * rewarded and app-open lists, and turns them into domain SequenceRules through toRules. Each
 * rule's string tags map to AdMetricsSource values. A rule with any unrecognized tag or an empty
 * sequence is dropped. An ad type whose list is missing, or ends up empty after dropping rules,
 * becomes null.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class SequenceRulesDto {
    @SerializedName("itt") private var interstitialSequences: List<SequenceRuleDto>? = null

    @SerializedName("rew") private var rewardedSequences: List<SequenceRuleDto>? = null

    @SerializedName("apo") private var appOpenSequences: List<SequenceRuleDto>? = null

    class SequenceRuleDto {
        @SerializedName("sequence") private lateinit var sequence: List<String>
        @SerializedName("min_value_ratio") private var minValueRatio: Float = 0f
        @SerializedName("require_target_value") private var requireTargetValue: Boolean? = null

        /**
         * Returns null when the list is empty or any tag was unknown. mapNotNull drops unknown
         * tags, so for example ["itt","foo"] yields one source against two tags and fails the size
         * check. A missing require_target_value becomes false.
         */
        fun toSequence(): AdSource? =
            sequence
                .mapNotNull { metricsTag ->
                    when (metricsTag) {
                        "apo" -> AdMetricsSource.APO
                        "itt" -> AdMetricsSource.ITT
                        "rew" -> AdMetricsSource.REW
                        "ban_a" -> AdMetricsSource.BAN_A
                        "ban_m" -> AdMetricsSource.BAN_M
                        "ban_p" -> AdMetricsSource.BAN_P
                        "ban_t" -> AdMetricsSource.BAN_T
                        "nat_c" -> AdMetricsSource.NAT_C
                        "nat_s" -> AdMetricsSource.NAT_S
                        else -> null
                    }
                }.takeUnless { it.isEmpty() || it.size != sequence.size }
                ?.let { AdSource(it, minValueRatio, requireTargetValue ?: false) }
    }

    fun toRules(): SequenceRules =
        SequenceRules(
            interstitial = interstitialSequences?.mapNotNull { it.toSequence() }?.takeIf { it.isNotEmpty() },
            rewarded = rewardedSequences?.mapNotNull { it.toSequence() }?.takeIf { it.isNotEmpty() },
            appOpen = appOpenSequences?.mapNotNull { it.toSequence() }?.takeIf { it.isNotEmpty() },
        )
}
