package com.weldedor.android.xmediator.core.internal

/**
 * Stores the ad load history (see DataStoreLoadHistoryStorage).
 */
internal interface LoadHistoryStorage
