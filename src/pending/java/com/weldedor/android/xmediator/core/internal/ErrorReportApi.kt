package com.weldedor.android.xmediator.core.internal

import unnamed.dv2
import unnamed.ej2
import unnamed.hu

internal interface ErrorReportApi {

    /**
     * Sends errorReport to the xmediator/error path; the ErrorResponse comes back wrapped in dv2.
     */
    @ej2("xmediator/error")
    suspend fun reportError(
        @hu errorReport: ErrorReport2,
    ): dv2<ErrorResponse>
}
