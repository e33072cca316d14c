package com.weldedor.android.xmediator.core.internal

import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Whether the app is in the foreground, from the process lifecycle. Each collector gets the
 * current state first, then every change, until it stops collecting.
 */
internal class ForegroundMonitor {

    val foregroundFlow: Flow<LifecycleEvent> = callbackFlow {
        produceAppVisibility(ProcessLifecycleOwner.get(), this@ForegroundMonitor)
    }
}
