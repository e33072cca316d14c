/*
 * Models an analytics status payload: consent and global scores, each pairing a status with a
 * choice type, plus a list of purposes carrying a processing rule, polarity and source. SerializedName
 * annotations bind each field and enum constant to its snake_case or hyphenated wire name. Keep
 * stops code shrinking from removing or renaming these classes, so the mapping between Kotlin
 * names and JSON keys survives.
 */
package io.didomi.sdk.apiEvents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnalyticsStatus(
    @field:SerializedName("consent") val consent: Score,
    @field:SerializedName("global") val global: Score,
    @field:SerializedName("purposes") val purposes: List<Purpose>
) {
    @Keep
    data class Score(
        @field:SerializedName("status") val status: Status,
        @field:SerializedName("choice_type") val choiceType: ChoiceType
    )

    @Keep
    enum class Status {
        /**
         * Constants map to hyphenated wire values rather than their Kotlin names, e.g. ALL_ON is
         * written as "all-on".
         */
        @SerializedName("all-on") ALL_ON,
        @SerializedName("partial") PARTIAL,
        @SerializedName("all-off") ALL_OFF,
        @SerializedName("empty") EMPTY
    }

    @Keep
    enum class ChoiceType {
        @SerializedName("explicit") EXPLICIT,
        @SerializedName("implicit") IMPLICIT
    }

    @Keep
    data class Purpose(
        @field:SerializedName("id") val id: String,
        @field:SerializedName("processing_rule") val processingRule: ProcessingRule,
        @field:SerializedName("polarity") val polarity: Polarity,
        @field:SerializedName("source") val source: PurposeSource
    )

    @Keep
    enum class ProcessingRule {
        @SerializedName("opt-in") OPT_IN,
        @SerializedName("opt-out") OPT_OUT
    }

    @Keep
    enum class Polarity {
        @SerializedName("on") ON,
        @SerializedName("off") OFF
    }

    @Keep
    enum class PurposeSource {
        @SerializedName("token") TOKEN,
        @SerializedName("default") DEFAULT,
        @SerializedName("gpc") GPC
    }
}
