package com.weldedor.android.xmediator.core.internal

/**
 * Capping service used while capping is off.
 */
internal class NoOpCappingService : CappingService
