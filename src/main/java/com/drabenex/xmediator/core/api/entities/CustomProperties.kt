/*
 * An immutable property map plus a Builder that fills it. The Builder copies its start map into a
 * LinkedHashMap, so insertion order is kept and the caller's map stays unchanged. Only the Builder
 * limits value types; the constructor takes any map.
 */
package com.drabenex.xmediator.core.api.entities

/**
 * Key-value properties of supported types: Int, Long, Float, Double, String, Boolean and sets of
 * String.
 */
data class CustomProperties(val all: Map<String, Any> = emptyMap()) {

    /**
     * Null when the key is absent or its value is not a String, such as an Int added with addInt.
     */
    fun getString(key: String): String? = all[key] as? String

    class Builder(properties: Map<String, Any> = emptyMap()) {

        private val values = LinkedHashMap(properties)

        fun addInt(key: String, value: Int) = apply { values[key] = value }

        fun addLong(key: String, value: Long) = apply { values[key] = value }

        fun addFloat(key: String, value: Float) = apply { values[key] = value }

        fun addDouble(key: String, value: Double) = apply { values[key] = value }

        fun addString(key: String, value: String) = apply { values[key] = value }

        fun addBoolean(key: String, value: Boolean) = apply { values[key] = value }

        fun addStringSet(key: String, value: Set<String>) = apply { values[key] = value }

        fun remove(key: String) = apply { values.remove(key) }

        /**
         * Built from a copy, so later adds on the same Builder leave properties already built
         * unchanged.
         */
        fun build(): CustomProperties = CustomProperties(LinkedHashMap(values))
    }
}

fun buildCustomProperties(block: CustomProperties.Builder.() -> Unit): CustomProperties =
    CustomProperties.Builder().apply(block).build()
