/*
 * Models an analytics status payload: consent and global scores, each pairing a status with a
 * choice type, plus a list of purposes carrying a processing rule, polarity and source. JsonKey
 * annotations bind each field and enum constant to its snake_case or hyphenated wire name. Keep
 * stops code shrinking from removing or renaming these classes, so the mapping between Kotlin
 * names and JSON keys survives.
 */
package io.didomi.sdk.apiEvents

import androidx.annotation.Keep
import unnamed.JsonKey

@Keep
data class AnalyticsStatus(
    @field:JsonKey("consent") val consent: Score,
    @field:JsonKey("global") val global: Score,
    @field:JsonKey("purposes") val purposes: List<Purpose>
) {
    @Keep
    data class Score(
        @field:JsonKey("status") val status: Status,
        @field:JsonKey("choice_type") val choiceType: ChoiceType
    )

    @Keep
    enum class Status {
        /**
         * Constants map to hyphenated wire values rather than their Kotlin names, e.g. ALL_ON is
         * written as "all-on".
         */
        @JsonKey("all-on") ALL_ON,
        @JsonKey("partial") PARTIAL,
        @JsonKey("all-off") ALL_OFF,
        @JsonKey("empty") EMPTY
    }

    @Keep
    enum class ChoiceType {
        @JsonKey("explicit") EXPLICIT,
        @JsonKey("implicit") IMPLICIT
    }

    @Keep
    data class Purpose(
        @field:JsonKey("id") val id: String,
        @field:JsonKey("processing_rule") val processingRule: ProcessingRule,
        @field:JsonKey("polarity") val polarity: Polarity,
        @field:JsonKey("source") val source: PurposeSource
    )

    @Keep
    enum class ProcessingRule {
        @JsonKey("opt-in") OPT_IN,
        @JsonKey("opt-out") OPT_OUT
    }

    @Keep
    enum class Polarity {
        @JsonKey("on") ON,
        @JsonKey("off") OFF
    }

    @Keep
    enum class PurposeSource {
        @JsonKey("token") TOKEN,
        @JsonKey("default") DEFAULT,
        @JsonKey("gpc") GPC
    }
}
