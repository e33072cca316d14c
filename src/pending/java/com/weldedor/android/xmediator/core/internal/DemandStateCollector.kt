/*
 * Suspends while collecting the owner's impression callbacks flow through a collector built from a
 * StateChangeCoroutine.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.j15
import unnamed.sq2

class DemandStateCollector(private val owner: ImpressionTracker) {

    suspend fun collect() {
        owner.impressionCallbacks.flow.collect(sq2.a(j15.b, StateChangeCoroutine(owner)))
    }
}
