package com.drabenex.xmediator.core.domain.plugin

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The plugins registered by their type; the analytics ones are the services events are routed
 * to.
 */
object PluginServiceProvider {
    private val analytics = CopyOnWriteArrayList<AnalyticsService>()

    fun register(plugin: Any, type: PluginType) {
        if (type == PluginType.ANALYTICS && plugin is AnalyticsService) analytics.addIfAbsent(plugin)
    }

    fun allAnalytics(): List<AnalyticsService> = analytics
}
