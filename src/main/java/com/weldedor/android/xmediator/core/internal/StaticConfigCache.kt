package com.weldedor.android.xmediator.core.internal

/**
 * Cache of the static config (see DataStoreStaticConfigCache, ExpiringStaticConfigCache).
 */
internal interface StaticConfigCache
