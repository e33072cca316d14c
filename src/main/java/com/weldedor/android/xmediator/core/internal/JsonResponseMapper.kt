package com.weldedor.android.xmediator.core.internal

/**
 * Maps backend JSON responses; shared by the waterfall services and the static config repository.
 */
internal class JsonResponseMapper {
    /** The waterfall a waterfall answer gives for the ad lifecycle it was requested for. */
    fun map(response: WaterfallResponseDTO, lifecycle: AdLifecycle): Waterfall3 =
        AdRequestMapper.map(response, lifecycle)
}
