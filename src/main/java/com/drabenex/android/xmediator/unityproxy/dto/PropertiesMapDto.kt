/*
 * Sorts an untyped extras map into seven typed maps, one for each supported value type. from()
 * walks the entries once. Each entry goes into the map that matches its value's runtime type, and
 * Sets and Lists become String arrays. Warnings are logged under the UNITY-PROXY category for
 * empty collections and for unsupported types. Entries with unsupported types are dropped from the
 * result.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

data class PropertiesMapDto(
    val intProperties: Map<String, Int>,
    val longProperties: Map<String, Long>,
    val floatProperties: Map<String, Float>,
    val doubleProperties: Map<String, Double>,
    val stringProperties: Map<String, String>,
    val boolProperties: Map<String, Boolean>,
    val stringSetProperties: Map<String, Array<String>>
) {

    companion object {
        private fun setKeyWarning(entry: Map.Entry<String, *>) = "PropertiesMapDto.from: Will return empty array for set key: ${entry.key}, value: ${entry.value}"

        private fun unknownTypeWarning(entry: Map.Entry<String, *>) = "PropertiesMapDto.from: Unknown type for value: ${entry.value}"

        private fun listKeyWarning(entry: Map.Entry<String, *>) = "PropertiesMapDto.from: Will return empty array for list key: ${entry.key}, value: ${entry.value}"

        /**
         * The when takes the first branch that matches, so each key lands in at most one map. For
         * example, an Int 3 goes only to intProperties and never to longProperties. A value of any
         * other type, such as a Short or a Map, only produces a warning.
         */
        internal fun from(extras: Map<String, Any>): PropertiesMapDto {
            val intProperties = mutableMapOf<String, Int>()
            val longProperties = mutableMapOf<String, Long>()
            val floatProperties = mutableMapOf<String, Float>()
            val doubleProperties = mutableMapOf<String, Double>()
            val stringProperties = mutableMapOf<String, String>()
            val boolProperties = mutableMapOf<String, Boolean>()
            val stringSetProperties = mutableMapOf<String, Array<String>>()
            extras.entries.forEach { entry ->
                when (val value = entry.value) {
                    is Int -> intProperties[entry.key] = value
                    is Long -> longProperties[entry.key] = value
                    is Float -> floatProperties[entry.key] = value
                    is Double -> doubleProperties[entry.key] = value
                    is String -> stringProperties[entry.key] = value
                    is Boolean -> boolProperties[entry.key] = value
                    is Set<*> -> {
                        // Elements that are not Strings are skipped without a warning. A set {"a",
                        // 1} gives ["a"], while {1, 2} gives an empty array that is still stored
                        // under its key and triggers the warning.
                        val stringList = value.mapNotNull { it as? String }
                        val stringSet = stringList.toTypedArray()
                        stringSetProperties[entry.key] = stringSet
                        if (stringSet.isEmpty()) {
                            XMediatorLogger.warning(category = Category("UNITY-PROXY")) { setKeyWarning(entry) }
                        }
                    }
                    is List<*> -> {
                        // Lists follow the same rule but keep their order and duplicates, so ["a",
                        // "a", 2] gives a two-element array ["a", "a"].
                        val stringList = value.mapNotNull { it as? String }
                        val stringSet = stringList.toTypedArray()
                        stringSetProperties[entry.key] = stringSet
                        if (stringSet.isEmpty()) {
                            XMediatorLogger.warning(category = Category("UNITY-PROXY")) { listKeyWarning(entry) }
                        }
                    }
                    else -> {
                        XMediatorLogger.warning(category = Category("UNITY-PROXY")) { unknownTypeWarning(entry) }
                    }
                }
            }

            // The mutable maps are passed to the constructor directly, without copying them.
            return PropertiesMapDto(intProperties, longProperties, floatProperties, doubleProperties, stringProperties, boolProperties, stringSetProperties)
        }
    }
}
