package com.drabenex.xmediator.core.domain.plugin

/**
 * What a plugin of the init answer is: a measurement partner (its "mmp" list) or an analytics
 * service (its "analytics" list).
 */
enum class PluginType {
    MMP,
    ANALYTICS,
}
