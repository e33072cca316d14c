/*
 * Decides whether two waterfall instances match. With instance caching on, it compares adapter id
 * plus lifecycle id, falling back to the request id; otherwise it compares adapter id alone.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles

internal fun isSameInstance(
    instance: WaterfallInstanceResolutionInfo,
    currentInstance: WaterfallInstanceResolutionInfo?,
    requestId: String,
): Boolean {
    return if (XMediatorToggles.isInstanceCachingEnabled) {
        // Signatures are plain string concatenations. A null currentInstance gives a null target,
        // so the result is false.
        val currentInstanceSignature = instance.adapterConfiguration.id + (instance.origin?.lifecycleId ?: requestId)
        val targetInstanceSignature = currentInstance?.run {
            adapterConfiguration.id + (origin?.lifecycleId ?: requestId)
        }
        currentInstanceSignature == targetInstanceSignature
    } else {
        instance.adapterConfiguration.id == currentInstance?.adapterConfiguration?.id
    }
}
