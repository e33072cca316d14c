package com.weldedor.android.xmediator.core.internal

/**
 * A placement's fill state as the inspector shows it: its failed attempts in a row, whether a load
 * is in flight and how long it has been in its mode.
 */
internal data class CacheSnapshot(val attempts: Int, val fillPending: Boolean, val busyMillis: Long)
