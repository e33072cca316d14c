package com.weldedor.android.xmediator.core.internal

import com.google.gson.JsonElement

/**
 * A config value the backend sends as raw JSON, kept as the parsed tree.
 */
internal data class RawConfigValue(val json: JsonElement)
