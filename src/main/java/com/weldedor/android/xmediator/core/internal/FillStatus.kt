package com.weldedor.android.xmediator.core.internal

/**
 * How one ad repository load of a placement ended.
 */
internal enum class FillStatus {
    FILLED,
    NO_FILL,
    FAILURE,
}
