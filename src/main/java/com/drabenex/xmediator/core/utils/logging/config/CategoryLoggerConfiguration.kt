package com.drabenex.xmediator.core.utils.logging.config

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level

/**
 * The lowest level let through for each category; categories not listed use defaultLevel.
 */
class CategoryLoggerConfiguration(
    val levels: Map<Category, Level>,
    val defaultLevel: Level = Level.NONE,
) {
    fun allows(category: Category, level: Level): Boolean {
        val threshold = levels[category] ?: defaultLevel
        return level != Level.NONE && threshold != Level.NONE && level >= threshold
    }

    override fun toString(): String = "levels: $levels, default: $defaultLevel"
}
