/*
 * Holds the result of one waterfall run: the outcome for each instance, plus the successful
 * instance, its resolution info and its adapter result, all three nullable.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable

internal data class WaterfallInstancesResult(
    val internalInstancesResult: List<InstanceOutcome>,
    val instanceSuccess: AdInstance?,
    val instanceSuccessResolutionInfo: WaterfallInstanceResolutionInfo?,
    val successAdapterResult: AdapterLoadResult?,
) {
    /**
     * Null when there is no successful adapter result.
     */
    fun getSuccessLoadable(): Loadable? {
        return successAdapterResult?.loadable
    }
}
