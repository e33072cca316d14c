package com.weldedor.android.xmediator.core.internal

/**
 * Capping of ads; a default implementation when capping is on, a no-op one otherwise.
 */
internal interface CappingService
