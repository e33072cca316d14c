package com.weldedor.android.xmediator.core.internal

/**
 * Maps backend JSON responses; shared by the waterfall services and the static config repository.
 */
internal class JsonResponseMapper
