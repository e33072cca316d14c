package com.weldedor.android.xmediator.core.internal

import com.google.gson.JsonObject

/**
 * One ad format's configuration as it arrives in the JSON.
 */
internal class AdFormatConfig(val json: JsonObject)
