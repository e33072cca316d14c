/*
 * Holds entries keyed by string and converts them both ways. toJson() writes each entry's own
 * toJson() under its key. JsonMapDeserializer rebuilds the map from a JSONObject whose values are
 * objects with a required allowedRecording flag and an optional setupConfiguration.
 */
package unnamed

import org.json.JSONObject

/**
 * A map of strings to [JsonValue] entries.
 */
internal class JsonObjectMap : java.util.HashMap<String, JsonValue>(), JsonConvertible {
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            forEach { (key, value) ->
                put(key, value.toJson())
            }
        }
    }

    class JsonMapDeserializer : JsonDeserializer<JsonObjectMap> {

        /**
         * Parse [JSONObject] into a [JsonObjectMap]
         */
        override fun deserialize(jsonData: JSONObject): JsonObjectMap {
            return JsonObjectMap().apply {
                // Every top-level value must be a JSONObject, or the cast throws
                // ClassCastException. A missing allowedRecording makes getBoolean throw
                // JSONException.
                jsonData.keys().forEach { key ->
                    val value = jsonData.get(key) as JSONObject

                    // optJSONObject returns null when the key is absent or is not an object, and
                    // the entry then gets a null configuration. When it is present, writerHost and
                    // storeGroup are both required.
                    val json = value.optJSONObject("setupConfiguration")
                    val allowedRecording = value.getBoolean("allowedRecording")

                    put(key, JsonValue(
                        allowedRecording,
                        json?.let {
                            val writerHost = it.getString("writerHost")
                            val storeGroup = it.getString("storeGroup")
                            SetupConfiguration(writerHost, storeGroup)
                        }
                    ))
                }
            }
        }
    }

    companion object {
        /**
         * A single shared deserializer instance, which holds no state.
         */
        val DESERIALIZER = JsonMapDeserializer()
    }
}
