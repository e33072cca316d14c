/*
 * Carries the rule list that Gson reads from the JSON key "r"; Keep retains the class.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class AdRepoIafConfigurationDto(
    @SerializedName("r") private val rules: List<AdRepoIafRuleDto>,
)
