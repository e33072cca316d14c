/*
 * The waterfall requests' "sns" (session scope) section: the session's event summary, which
 * ConsentParser.toSessionScopeDto builds (null when the session has no events).
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class SessionScopeDto(
    @SerializedName("summary") val summary: ReportSummary,
)
