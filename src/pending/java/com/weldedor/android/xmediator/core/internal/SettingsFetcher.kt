/*
 * Loads the remote settings once and turns them into feature toggles, logger setup, placements and
 * a segmentation session. Plugin initialization is put off to a later step. runSuspend does the
 * fetch and leaves the plugins pending, and runContinuation only has work after a successful
 * runSuspend with the app enabled. isReady reports whether the fetch succeeded, and every run
 * rebuilds the settings header interceptor from that flag.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import android.util.Log
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class SettingsFetcher(
    private val settingsSource: SettingsSource,
    private val settingsProcessor: SettingsProcessor,
    private val placementsHolder: PlacementsHolder,
    private val waterfallCache: WaterfallCache,
    private val pluginInitializer: AnalyticsServiceHelper,
    private val application: Application
) : SuspendRunner {
    /**
     * Becomes true only after a fetch is processed, and once it is true later runs skip the fetch.
     */
    private var settingsFetched = false
    /**
     * Holds the plugins from the settings until runContinuation uses them, and is null when none
     * are pending.
     */
    private var pendingPlacements: List<SettingsPlugin>? = null

    override suspend fun runSuspend() {
        if (settingsFetched) {
            XMediatorLogger.info(SettingsTags.TAG) { alreadyFetchedMessage() }
            return
        } else {
            try {
                val dto = settingsSource.fetch()

                val settings = settingsProcessor.process(dto)

                // Set before the steps below, so if any of them throws, the catch resets it to
                // false and the next run fetches again.
                settingsFetched = true

                XMediatorLogger.info(SettingsTags.TAG) { settingsFetchedMessage() }
                XMediatorLogger.debug(SettingsTags.TAG) { settingsMessage(settings) }

                with(XMediatorToggles) {
                    setInternalToggles(settings.toggles)
                }

                if (XMediatorToggles.isLoggerEnabled()) {
                    XMediatorLogger.startWith(
                        logUrl = dto.logUrl,
                        logToken = dto.logToken,
                        loggerSettings = settings.loggerSettings
                    )
                } else {
                    XMediatorLogger.startWithInitFailed()
                }

                // Placements, session config and plugins are applied only when the app toggle is
                // on, and that toggle is read after the new toggles are set.
                if (XMediatorToggles.isAppEnabled()) {
                    applyPlacements(settings)
                    saveSegmentationSession(settings)

                    pendingPlacements = settings.plugins
                }
            } catch (exception: Exception) {
                settingsFetched = false
                XMediatorLogger.error(SettingsTags.TAG) { fetchErrorMessage(exception) }
                Log.e("[WeldeDor]", "X3M SDK settings failure. Message: ${exception.message}")
            }
        }

        // Runs on every path, including the already-fetched and failed ones. Old instances of this
        // class are removed before one built from the current flag is added.
        InterceptorRegistry.removeInterceptorsOfClass(SettingsHeaderInterceptor::class)
        InterceptorRegistry.addInterceptor(SettingsHeaderInterceptor(settingsFetched))
    }

    override suspend fun runContinuation() {
        // Clearing the field before initializing means the plugins run once, and later calls
        // return early.
        val plugins = pendingPlacements ?: return
        pendingPlacements = null

        XMediatorLogger.debug(SettingsTags.TAG) { pluginInitMessage(plugins) }

        pluginInitializer.initialize(application, plugins)
    }

    override fun isReady() = settingsFetched

    /**
     * Placements replace the holder's value, possibly with null, only under their toggle. Pruning
     * the waterfall cache also needs its own toggle and non-null placements.
     */
    private suspend fun applyPlacements(settings: SettingsDto) {
        if (XMediatorToggles.isUseSettingsPlacementsEnabled()) {
            XMediatorLogger.debug(SettingsTags.TAG) { settingsPlacementsMessage(settings) }

            placementsHolder.placements = settings.placements

            if (XMediatorToggles.isWaterfallCachePruneEnabled()) {
                settings.placements?.let { waterfallCache.pruneCache(it) }
            }
        }
    }

    companion object {
        internal fun alreadyFetchedMessage() = "Settings already fetched."
        internal fun settingsFetchedMessage() = "Settings fetched successfully"
        internal fun savingSessionMessage() = "Saving segmentation session configuration from settings"
        internal fun settingsPlacementsMessage(settings: SettingsDto) = "Settings placements: ${settings.placements}"
        internal fun settingsMessage(settings: SettingsDto) = "Settings: $settings"
        internal fun fetchErrorMessage(exception: Exception) = "Error fetching settings: $exception"
        internal fun pluginInitMessage(plugins: List<SettingsPlugin>) =
            "Initializing ${plugins.size} settings-stage plugin(s) after consent resolution"
    }

    private suspend fun saveSegmentationSession(settings: SettingsDto) {
        settings.sessionConfig?.let { sessionConfig ->
            XMediatorLogger.info(SettingsTags.TAG) { savingSessionMessage() }
            ServiceLocator.segmentationSessionRepository.value.save(sessionConfig)
        }
    }
}
