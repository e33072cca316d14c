package com.weldedor.android.xmediator.core.internal

/**
 * Waterfall responses kept per placement id (see CachedResponseRepository).
 */
internal interface ResponseCache

/**
 * The time-to-live of the cached waterfall responses, per placement id (see
 * CachedResponseRepository).
 */
internal interface ResponseTtlStore
