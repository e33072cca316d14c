/*
 * Holds a logger setup filled in by Gson and turns it into a LocalLoggerConfiguration. The setup
 * has a pattern, a map from category name to level name, and an optional cap on message length.
 * The lateinit fields are set only by deserialization, so converting an instance whose pattern or
 * categories was never set throws.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.config.CategoryLoggerConfiguration
import com.drabenex.xmediator.core.utils.logging.config.LocalLoggerConfiguration
import com.google.gson.annotations.SerializedName

internal class LocalLoggerConfigDto {

    @SerializedName("pattern")
    private lateinit var pattern: String

    @SerializedName("categories")
    private lateinit var categories: kotlin.collections.Map<String, String>

    /**
     * Stays null when the JSON has no message_max_length and is handed on unchanged.
     */
    @SerializedName("message_max_length")
    private var messageMaxLength: Int? = null

    fun toLocalLoggerConfiguration(): LocalLoggerConfiguration {
        return LocalLoggerConfiguration(
            pattern = pattern,
            categoryConfiguration = CategoryLoggerConfiguration(
                levels = categories.mapNotNull { entry ->
                    val level = Level.entries.firstOrNull { it.name == entry.value } ?: return@mapNotNull null
                    Category(entry.key) to level
                }.toMap()
            ),
            messageMaxLength = messageMaxLength
        )
    }
}
