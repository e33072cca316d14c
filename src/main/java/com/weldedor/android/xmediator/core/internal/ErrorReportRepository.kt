package com.weldedor.android.xmediator.core.internal

/**
 * Keeps the SDK's error reports until they are sent (see ErrorReportStore).
 */
internal interface ErrorReportRepository {
    fun writeError(errorReport: ErrorReport)
}
