/*
 * Handles an adapter failure for a waterfall loader. While loading runs, it destroys the adapter
 * by one of two paths chosen by a toggle. Otherwise it records the failure and loads the next
 * candidate.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles

internal class DestroyAdapterCoroutine(
    private val loader: AdWaterfallLoader,
    private val failure: IntArrayFactory,
) {
    suspend fun run() {
        if (loader.isRunning) {
            if (XMediatorToggles.isDestroyAdapterLeakFixEnabled) {
                if (loader.resolverTask != null) {
                    AdInstanceFinder.destroyAdapter(failure)
                }
            } else {
                loader.resolverTask?.destroy(failure)
            }
        } else {
            val adapterId = failure.adapterId
            val instanceInfo = loader.waterfallResolverHelper.currentInstance.get()
            // A failure that does not match the current instance and load id leaves the loader
            // untouched.
            if (InstanceComparator.isSameInstance(adapterId, instanceInfo?.waterfallInstanceResolutionInfo, loader.loadId)) {
                loader.waterfallResolverHelper.onFailure(failure)
                loader.loadNextCandidate()
            }
        }
    }
}
