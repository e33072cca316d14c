/*
 * Starts plugins from their descriptors once per placement and plugin type, then registers each
 * loaded plugin by type. initialize checks a toggle, installs a fresh AnalyticsEventRouter and
 * groups the descriptors. It then claims each group's key in a concurrent map and hands the group
 * to a NetworkInitializedObserver. That observer receives this instance along with the group's ad
 * unit ids. registerPlugin is the registration path: it checks the plugin's interface and a
 * per-type toggle before passing the plugin to the registrar or to PluginServiceProvider.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import com.drabenex.xmediator.core.domain.plugin.AnalyticsService
import com.drabenex.xmediator.core.domain.plugin.MMPService
import com.drabenex.xmediator.core.domain.plugin.PluginServiceProvider
import com.drabenex.xmediator.core.domain.plugin.PluginType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

internal class PluginInitializer2(
    private val registry: MmpPluginRegistrar,
    private val config: InitializerConfig,
    private val scope: CoroutineScope
) {
    private val initStates = ConcurrentHashMap<String, InitState>()

    suspend fun initialize(
        context: Context,
        descriptors: List<PluginDescriptor>
    ) {
        if (!XMediatorToggles.isPluginInitializerEnabled) {
            return
        }
        // Each call that passes the toggle replaces any earlier router, and AppEventTracker
        // forwards app events only while one is set.
        AnalyticsEventRouter.instance = AnalyticsEventRouter()

        // For example, two descriptors with placement "a", type MMP and ad unit ids x and y form
        // the group "a:MMP" with the ids {x, y}. Only the first descriptor's className and params
        // are used.
        val grouped = descriptors.groupBy { "${it.placement}:${it.pluginType}" }
        for (group in grouped.values) {
            val first = group.first()
            val configureAdUnitIds = group.map { it.adUnitId }.toSet()

            val initKey = "${first.placement}:${first.pluginType}"
            // putIfAbsent claims the key atomically, so a repeated or concurrent call skips a key
            // that is already present in any state.
            val alreadyStarted = initStates.putIfAbsent(initKey, InitState.INITIALIZING)
            if (alreadyStarted != null) continue

            val initializer = NetworkInitializedObserver(
                this@PluginInitializer2,
                configureAdUnitIds,
                initKey,
                scope
            )

            val pluginConfig = PluginConfiguration(first.pluginType, first.params)

            if (XMediatorToggles.isPluginInitializerEnabled) {
                initializer.loadPlugin(context, pluginConfig, first.className, configureAdUnitIds)
            }
        }
    }

    /**
     * Neither a wrong interface nor a disabled toggle throws; the plugin is only logged and left
     * unregistered.
     */
    fun registerPlugin(plugin: Any, pluginType: PluginType) {
        when (pluginType) {
            PluginType.MMP -> {
                if (plugin !is MMPService) {
                    XMediatorLogger.warning(Category.plugins) { "Plugin class ${plugin.javaClass.name} is configured as mmp but does not implement MMPService" }
                    return
                }
                if (!XMediatorToggles.isPluginMmpServiceEnabled) {
                    XMediatorLogger.debug(Category.plugins) { "MMP plugin skipped: isPluginMmpServiceEnabled is false" }
                    return
                }
                registry.register(plugin)
                XMediatorLogger.info(Category.plugins) { "MMP Plugin initialized: ${plugin.javaClass.name}" }
            }

            PluginType.ANALYTICS -> {
                if (plugin !is AnalyticsService) {
                    XMediatorLogger.warning(Category.plugins) { "Plugin class ${plugin.javaClass.name} is configured as analytics but does not implement AnalyticsService" }
                    return
                }
                if (!XMediatorToggles.isPluginAnalyticsServiceEnabled) {
                    XMediatorLogger.debug(Category.plugins) { "Analytics plugin skipped: isPluginAnalyticsServiceEnabled is false" }
                    return
                }
                PluginServiceProvider.register(plugin, PluginType.ANALYTICS)
                XMediatorLogger.info(Category.plugins) { "Analytics Plugin initialized: ${plugin.javaClass.name}" }
            }
        }
    }
}
