/*
 * Pairs a waterfall response with a timestamp for caching.
 */
package com.weldedor.android.xmediator.core.internal

internal data class WaterfallResponseDTOCacheable(val waterfall: WaterfallResponseDTO, val timestamp: Long)
