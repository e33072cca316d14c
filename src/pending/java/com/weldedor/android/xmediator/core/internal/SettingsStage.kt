/*
 * Runs a two-phase initialization step. loadSuspending builds a session config, fetches settings
 * with retry, applies the server toggles and starts the logger; when the app toggle is on, it also
 * stores placements, saves the segmentation config and keeps the plugin list. load then
 * initializes those kept plugins, so loadSuspending must run first or load does nothing. isReady
 * reports whether a fetch has succeeded.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import android.util.Log
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class SettingsStage(
    private val settingsSource: SessionConfigBuilder,
    private val settingsHandler: SettingsFetcher,
    private val placementsHolder: PlacementsHolder,
    private val waterfallCache: CacheReader,
    private val pluginInitializer: PluginInitializer2,
    private val application: Application,
) : Loader {
    /**
     * Reset to false on any exception, so a failed attempt lets a later loadSuspending call fetch
     * again.
     */
    private var settingsFetched: Boolean = false
    /**
     * Set only by a successful fetch with the app toggle on; null means load has nothing to
     * initialize.
     */
    private var pendingPlugins: List<Plugin>? = null

    override val isReady: Boolean
        get() = settingsFetched

    override suspend fun loadSuspending() {
        if (settingsFetched) {
            XMediatorLogger.info(Category.initialization) { "Settings already fetched." }
            return
        }

        try {
            val config = settingsSource.buildConfig()
            val settings = settingsHandler.fetchSettingsWithRetry(config)

            // Set before the steps below, so an exception from any of them lands in the catch and
            // sets it back to false.
            settingsFetched = true
            XMediatorLogger.info(Category.initialization) { "Settings fetched successfully" }
            XMediatorLogger.debug(Category.initialization) { "Settings: $settings" }

            // Applied first because the logger and app checks below read these toggles.
            XMediatorToggles.setInternalToggles(settings.toggles)
            if (XMediatorToggles.isLoggerEnabled) {
                XMediatorLogger.startWith(serverContext = config.serverContext, mediationExtras = config.mediationExtras, loggersConfiguration = settings.loggersConfiguration)
            } else {
                XMediatorLogger.startWithInitFailed()
            }

            if (XMediatorToggles.isAppEnabled) {
                applyPlacements(settings)
                applyInitialConsent(settings)
                // Kept rather than initialized here; load initializes them after consent
                // resolution.
                pendingPlugins = settings.plugins
            }
        } catch (exception: Exception) {
            settingsFetched = false
            XMediatorLogger.error(Category.initialization) { "Error fetching settings: ${exception.message}" }
            Log.e("[WeldeDor]", "X3M SDK settings failure. Message: ${exception.message}")
        }
        // Reached after both success and failure, so the interceptor carries this attempt's
        // settingsFetched value; an early return for already-fetched settings skips it.
        InterceptorRegistry.removeInterceptorsOf(SettingsHeaderInterceptor::class)
        InterceptorRegistry.addInterceptor(SettingsHeaderInterceptor(settingsFetched))
    }

    /**
     * Second phase of the settings stage. Runs after the consent stage has resolved and initializes
     * the plugins kept from the settings response.
     */
    override suspend fun load() {
        val plugins = pendingPlugins ?: return
        // Cleared before initialize, so a second load call returns at once, even if initialize
        // throws.
        pendingPlugins = null
        XMediatorLogger.debug(Category.initialization) { "Initializing ${plugins.size} settings-stage plugin(s) after consent resolution" }
        pluginInitializer.initialize(application, plugins)
    }

    /**
     * Applies the server-supplied placements to the in-memory placement holder and, if the
     * waterfall cache prune toggle is on, prunes the waterfall cache with them. Skipped
     * entirely if the `useSettingsPlacements` toggle is off.
     */
    private suspend fun applyPlacements(settings: Settings) {
        if (XMediatorToggles.isUseSettingsPlacementsEnabled) {
            XMediatorLogger.debug(Category.initialization) { "Settings placements: ${settings.placements}" }
            placementsHolder.placements = settings.placements
            if (XMediatorToggles.isWaterfallCachePruneEnabled) {
                // With null placements the prune is skipped, while the holder above still receives
                // null.
                settings.placements?.let { waterfallCache.removeWaterfalls(it) }
            }
        }
    }

    /**
     * Saves the segmentation session configuration carried by the settings response, if any.
     */
    private suspend fun applyInitialConsent(settings: Settings) {
        settings.cacheConfig?.let {
            XMediatorLogger.info(Category.initialization) { "Saving segmentation session configuration from settings" }
            ServiceLocator.privacyCache.save(it)
        }
    }
}
