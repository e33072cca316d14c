package com.weldedor.android.xmediator.core.internal

/**
 * What the backend attached to a waterfall answer: its cache reason, if any.
 */
internal data class WaterfallMetadata(val cacheReason: String?)
