/*
 * Turns a JSON condition into a ConditionConfig only when its "type" field, compared
 * case-insensitively, is "default". Any other or missing type is logged at debug level and returns
 * null, so the caller can drop that condition.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Deserializes raw conditions while skipping unknown types.
 */
internal class ConditionDeserializer(private val gson: Gson) : JsonDeserializer<ConditionConfig> {

    @Suppress("NestedBlockDepth")
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ConditionConfig? {
        val jsonObject = json.asJsonObject
        val rawType = jsonObject.get("type")?.asString
        // Lowercasing makes "Default" and "DEFAULT" match too. A missing type field stays null and
        // ends up in the log message as "null".
        val normalizedType = rawType?.lowercase()

        return when (normalizedType) {
            "default" -> gson.fromJson(jsonObject, ConditionConfig::class.java)
            else -> {
                XMediatorLogger.debug(Category.conditions) { unknownConditionMessage(normalizedType) }
                null
            }
        }
    }

    companion object {
        fun unknownConditionMessage(type: String?) = "Unknown condition type: $type, skipping condition"
    }
}
