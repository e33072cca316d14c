/*
 * Why ShowEventSync fired its held actions: the show arrived, or its wait timed out.
 */
package com.weldedor.android.xmediator.core.internal

internal enum class ShowSyncTrigger {
    Showed,
    TIMEOUT,
}
