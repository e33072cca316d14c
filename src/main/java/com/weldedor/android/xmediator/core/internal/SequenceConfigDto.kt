/*
 * Turns a parsed sequence configuration into an AdConfig with lists of AdSequence rules for
 * interstitial, rewarded and app-open ads. Each rule's short format codes become AdFormat values.
 * A rule with an unknown code or an empty sequence is dropped.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class SequenceConfigDto {
    @SerializedName("itt")
    private var interstitials: List<SequenceRuleDto>? = null

    @SerializedName("rew")
    private var rewarded: List<SequenceRuleDto>? = null

    @SerializedName("apo")
    private var appOpen: List<SequenceRuleDto>? = null

    /**
     * A missing list stays null. A list whose rules all fail conversion also becomes null rather
     * than empty, so a list holding only a rule with code "xyz" yields null.
     */
    fun toConfig(): AdConfig =
        AdConfig(
            interstitials = interstitials?.mapNotNull { it.toRule() }?.takeIf { it.isNotEmpty() },
            rewarded = rewarded?.mapNotNull { it.toRule() }?.takeIf { it.isNotEmpty() },
            appOpen = appOpen?.mapNotNull { it.toRule() }?.takeIf { it.isNotEmpty() },
        )

    class SequenceRuleDto {
        @SerializedName("sequence")
        private lateinit var sequence: List<String>

        // Stays at 0 when the key is absent.
        @SerializedName("min_value_ratio")
        private var minValueRatio: Float = 0f

        @SerializedName("require_target_value")
        private var requireTargetValue: Boolean? = null

        fun toRule(): AdSequence? {
            val chain =
                sequence
                    .mapNotNull { code ->
                        when (code) {
                            "ban_a" -> AdFormat.banAdaptive
                            "ban_p" -> AdFormat.banPhone
                            "ban_m" -> AdFormat.banMrec
                            "ban_t" -> AdFormat.banTablet
                            "nat_s" -> AdFormat.nativeStandard
                            "nat_c" -> AdFormat.nativeCompact
                            "itt" -> AdFormat.itt
                            "rew" -> AdFormat.rewarded
                            "apo" -> AdFormat.apo
                            else -> null
                        }
                    }
            // Comparing sizes rejects the whole rule if any code was unrecognized. For example,
            // ["itt","foo"] maps to one format for two codes, so null is returned rather than a
            // shortened chain.
            if (chain.isEmpty() || chain.size != sequence.size) {
                return null
            }
            // An absent require_target_value counts as false.
            return AdSequence(
                chain = chain,
                minValueRatio = minValueRatio,
                requireTargetValue = requireTargetValue ?: false,
            )
        }
    }
}
