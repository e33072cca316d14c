package com.weldedor.android.xmediator.core.internal

/**
 * Hears how one instance load of a waterfall ends (see AdapterLoader2): loaded, or failed. A
 * failure is posted instead while the soft timeout keeps the load going, so a later success still
 * arrives.
 */
internal interface WaterfallListener {
    fun onLoaded(result: AdapterLoadResult)

    fun onFailure(failure: FailedInstance)

    fun postFailure(failure: FailedInstance)
}
