/*
 * Keeps each ad format's configuration as raw JSON. Reading wraps the element, and writing returns
 * the stored object, so every field survives a round trip.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson adapter that reads and writes an [AdFormatConfig] as its JSON object.
 */
internal class AdFormatConfigAdapter : JsonDeserializer<AdFormatConfig>, JsonSerializer<AdFormatConfig> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AdFormatConfig {
        // asJsonObject throws IllegalStateException when the element is not a JSON object, for
        // example an array.
        return AdFormatConfig(json.asJsonObject)
    }

    override fun serialize(src: AdFormatConfig, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return src.json
    }
}
