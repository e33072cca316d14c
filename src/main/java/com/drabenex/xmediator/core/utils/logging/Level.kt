package com.drabenex.xmediator.core.utils.logging

/**
 * Log levels from the most to the least verbose. NONE lets nothing through.
 */
enum class Level {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE,
}
