package com.weldedor.android.xmediator.core.internal

/**
 * Where an instance of a waterfall came from (ResultType and ResolutionSource were its other names).
 */
internal enum class WaterfallType {
    WATERFALL_RESULT,
    CLIENT_BIDDING,
    SERVER_BIDDING,
    ALREADY_LOADED,
}
