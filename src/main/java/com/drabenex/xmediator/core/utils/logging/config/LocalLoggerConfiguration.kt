/*
 * Holds the Logcat logger's format pattern, its per-category levels and an optional cap on message
 * length.
 */
package com.drabenex.xmediator.core.utils.logging.config

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level

/**
 * Settings of the Logcat logger.
 */
class LocalLoggerConfiguration(
    val pattern: String,
    val categoryConfiguration: CategoryLoggerConfiguration,
    val messageMaxLength: Int?,
) {
    /**
     * Delegates entirely, so NONE on either the log's level or the category's threshold blocks the
     * log.
     */
    fun allows(category: Category, level: Level): Boolean = categoryConfiguration.allows(category, level)

    override fun toString(): String = "pattern: $pattern, $categoryConfiguration, max length: $messageMaxLength"
}
