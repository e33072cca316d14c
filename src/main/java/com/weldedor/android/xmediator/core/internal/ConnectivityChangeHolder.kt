package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries state changes to the one owner that created it: whoever holds it emits into changes,
 * and the owner's collector reacts. Nothing is replayed, so a collector only sees what is emitted
 * after it started.
 */
class ConnectivityChangeHolder {
    @JvmField
    val changes: MutableSharedFlow<Boolean> = MutableSharedFlow(extraBufferCapacity = 1)
}
