/*
 * Counts of a session's ad events, in the order ConsentParser.toSessionScopeDto passes them; an
 * event that never happened stays null.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class ReportSummary(
    @SerializedName("show_success") val showSuccess: Int?,
    @SerializedName("show_failure") val showFailure: Int?,
    @SerializedName("show_request") val showRequest: Int?,
    @SerializedName("click") val click: Int?,
    @SerializedName("load_success") val loadSuccess: Int?,
    @SerializedName("load_failure") val loadFailure: Int?,
    @SerializedName("load_request") val loadRequest: Int?,
    @SerializedName("dismiss") val dismiss: Int?,
    @SerializedName("reward") val reward: Int?,
)
