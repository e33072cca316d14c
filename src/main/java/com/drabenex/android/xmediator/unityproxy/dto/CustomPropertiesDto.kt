/*
 * Carries custom properties as six maps, one per value type, and converts them to and from the
 * CustomProperties entity. from sorts an entity's entries into the maps by runtime type, the
 * static put helpers fill mutable maps one key at a time, and toCustomProperties replays every map
 * into buildCustomProperties.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.buildCustomProperties
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * Class to help pass CustomProperties entity
 */
class CustomPropertiesDto(
    val intProperties: Map<String, Int>,
    val floatProperties: Map<String, Float>,
    val doubleProperties: Map<String, Double>,
    val stringProperties: Map<String, String>,
    val boolProperties: Map<String, Boolean>,
    val stringSetProperties: Map<String, Array<String>>
) {
    /**
     * Adds the maps in a fixed order: ints, floats, doubles, strings, booleans, then string sets.
     * A DTO whose six maps are empty makes no additions.
     */
    fun toCustomProperties(): CustomProperties = buildCustomProperties {
        intProperties.forEach {
            addInt(it.key, it.value)
        }
        floatProperties.forEach {
            addFloat(it.key, it.value)
        }
        doubleProperties.forEach {
            addDouble(it.key, it.value)
        }
        stringProperties.forEach {
            addString(it.key, it.value)
        }
        boolProperties.forEach {
            addBoolean(it.key, it.value)
        }
        stringSetProperties.forEach {
            // The array becomes a set again here, so repeated strings collapse: an array of "a",
            // "a", "b" becomes the set of "a" and "b".
            addStringSet(it.key, it.value.toSet())
        }
    }

    companion object {
        @JvmStatic
        fun putInt(map: MutableMap<String, Int>, key: String, value: Int) {
            map[key] = value
        }

        @JvmStatic
        fun putFloat(map: MutableMap<String, Float>, key: String, value: Float) {
            map[key] = value
        }

        @JvmStatic
        fun putDouble(map: MutableMap<String, Double>, key: String, value: Double) {
            map[key] = value
        }

        @JvmStatic
        fun putString(map: MutableMap<String, String>, key: String, value: String) {
            map[key] = value
        }

        @JvmStatic
        fun putBoolean(map: MutableMap<String, Boolean>, key: String, value: Boolean) {
            map[key] = value
        }

        @JvmStatic
        fun putStringSet(map: MutableMap<String, Array<String>>, key: String, value: Array<String>) {
            map[key] = value
        }

        /**
         * The declared return type is nullable, but the single return below always gives an
         * instance.
         */
        fun from(customProperties: CustomProperties): CustomPropertiesDto? {
            val intProperties = mutableMapOf<String, Int>()
            val floatProperties = mutableMapOf<String, Float>()
            val doubleProperties = mutableMapOf<String, Double>()
            val stringProperties = mutableMapOf<String, String>()
            val boolProperties = mutableMapOf<String, Boolean>()
            val stringSetProperties = mutableMapOf<String, Array<String>>()

            for (item in customProperties.all.entries) {
                // Each value goes to the map for its runtime type. For example, "level" mapped to
                // 3 lands in intProperties, and a set lands in stringSetProperties as an array. A
                // value of any other type, such as a Long, is only logged as a warning and left
                // out.
                when (item.value) {
                    is Int -> intProperties[item.key] = item.value as Int
                    is Float -> floatProperties[item.key] = item.value as Float
                    is Double -> doubleProperties[item.key] = item.value as Double
                    is String -> stringProperties[item.key] = item.value as String
                    is Boolean -> boolProperties[item.key] = item.value as Boolean
                    is Set<*> -> stringSetProperties[item.key] = (item.value as Set<String>).toTypedArray()
                    else -> XMediatorLogger.warning(
                        category = Category("UNITY-PROXY"),
                        message = {
                            "CustomPropertiesDto.from: Unknown type for value:" +
                                " ${item.value as Any?}"
                        }
                    )
                }
            }

            return CustomPropertiesDto(
                intProperties,
                floatProperties,
                doubleProperties,
                stringProperties,
                boolProperties,
                stringSetProperties
            )
        }
    }
}
