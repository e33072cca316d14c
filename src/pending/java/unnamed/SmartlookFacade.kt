/*
 * Bridges calls from a Unity host into the Smartlook SDK internals. The companion object turns a
 * JSON option string into a setup builder, sets log filtering, and holds a setupDone flag shared
 * by every instance. setup2 runs once: it checks the API key, wipes stored data from too-old
 * versions, and writes frame-rate, rendering, tracking and key preferences into shared
 * preferences. It then registers services and lifecycle callbacks, binds the current activity, and
 * sets setupDone last. All other instance methods test that flag and either delegate to a
 * collaborator or log a warning and return nothing or null.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.text.TextUtils

import com.smartlook.sdk.smartlook.SetupOptions
import com.smartlook.sdk.smartlook.Smartlook
import com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewState
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewType
import com.smartlook.sdk.smartlook.core.api.annotation.RenderingMode
import com.smartlook.sdk.smartlook.core.api.annotation.RenderingModeOption
import com.smartlook.sdk.smartlook.core.renderingdata.annotation.WebGLRecordingMode
import com.smartlook.sdk.smartlook.integration.model.FirebaseCrashlyticsIntegration
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity
import com.unity3d.player.UnityPlayer

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Holds the collaborators the gated calls delegate to: renderingController takes tracking modes,
 * rendering modes and the rendering key; navigationTracker takes view events; sessionController
 * supplies session and visitor data; lifecycleHandler owns the service registry and the current
 * activity.
 */
class SmartlookFacade(
        @JvmField val lifecycleHandler: LifecycleHandler,
        @JvmField val eventSink: EventSink,
        @JvmField val sessionController: SessionController,
        @JvmField val eventController: VisitorRepository,
        @JvmField val recordingController: RecordingController,
        @JvmField val navigationTracker: ScreenTracker,
        coroutineInitializer: CoroutineInitializer,
        @JvmField val remoteConfig: SensitivityMaskManager,
        @JvmField val renderingController: RequestMapper,
        @JvmField val dataStore: SettingsStore,
        @JvmField val versionInfo: VersionInfo,
        @JvmField val uiController: UiController
) {

    @JvmField
    var crashlyticsIntegration: FirebaseCrashlyticsIntegration? = null

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseSetupOptions(optsStr: String): Smartlook.SetupOptionsBuilder? {
            val json = JSONObject(optsStr)
            val apiKey: String? = json.optString("ApiKey", null)
            val fps = json.getInt("Fps")
            val recordNewSession = json.getBoolean("StartNewSession")
            val recordNewUserAndSession = json.getBoolean("StartNewSessionAndUser")
            val adatpiveFps = json.optBoolean("UseAdaptiveFramerate", true)
            // A missing or empty key goes to Preconditions.illegalArgument; null is returned only
            // if that call returns normally.
            if (apiKey.isNullOrEmpty()) {
                Preconditions.illegalArgument("Failed requirement.")
                return null
            }
            val builder = Smartlook.SetupOptionsBuilder(apiKey)
                .useAdaptiveFramerate(adatpiveFps)
                .setFps(fps)
            // StartNewSession wins: when both flags are true, only startNewSession is applied to
            // the builder.
            if (recordNewSession) {
                builder.startNewSession()
            } else if (recordNewUserAndSession) {
                builder.startNewSessionAndUser()
            }
            return builder
        }

        /**
         * Sets specific configurations for the CONSOLE/LogCat
         */
        @JvmStatic
        fun setLogConfig(
                aspects: List<LogAspect>,
                minSeverity: LogSeverity
        ) {
            val logConfig = LogConfig
            // Copying into a set collapses duplicate aspects before they are stored in LogConfig.
            val bitMaskAspects = aspects.toCollection(mutableSetOf())
            // allAspects is true only when some entry has the same code as ALL, so an empty list
            // gives false.
            val hasAll =
                bitMaskAspects.isNotEmpty() && bitMaskAspects.any { it.code == LogAspect.ALL.code }
            logConfig.allAspects = hasAll
            // MANDATORY is added after hasAll is computed, so it is always enabled but never turns
            // on allAspects; an empty list ends up as just {MANDATORY}.
            bitMaskAspects.add(LogAspect.MANDATORY)
            logConfig.aspects = bitMaskAspects
            logConfig.minSeverity = minSeverity
        }

        /**
         * Set only at the end of a full setup2 run and read by every gated method; because it
         * lives in the companion, a second instance sees the first one's setup.
         */
        @JvmField
        var setupDone: Boolean = false
    }

    fun setup2(setupOptions: SetupOptions) {
        // A repeat call after a finished setup has no effect, even with different options.
        if (setupDone) return

        // Validate api key
        val apiKey = setupOptions.smartlookAPIKey
        if (TextUtils.isEmpty(apiKey)) {
            val aspect = LogAspect.MANDATORY
            val severity = LogSeverity.WARN
            // Each log call in this class builds its message only when checkAllowed returns the
            // first constant of its result enum. An empty key returns before setupDone is set, so
            // setup can be tried again.
            if (LogConfig.checkAllowed(aspect, false, severity).ordinal == 0) {
                LogConfig.log(aspect, severity, "Smartlook", "Smartlook api key cannot be empty!, [logAspect: $aspect]")
            }
            return
        }

        // Check consistency
        val consistencyAspect = LogAspect.CONSISTENCY
        val consistencySeverity = LogSeverity.DEBUG
        if (LogConfig.checkAllowed(consistencyAspect, false, consistencySeverity).ordinal == 0) {
            LogConfig.log(
                consistencyAspect, consistencySeverity, "ConsistencyHandler",
                "checkConsistency() called, [logAspect: $consistencyAspect]"
            )
        }
        // A stored version that is missing or fails to parse becomes null, which the next check
        // treats as too old.
        val lastKnownVersion: SdkVersion? = try {
            PreferencesHelpers.getSharedPreferences().getString("LAST_KNOWN_SDK_VERSION", null)
                ?.let { SdkVersion.parse(it) }
        } catch (e: Exception) {
            null
        }
        if (LogConfig.checkAllowed(consistencyAspect, false, consistencySeverity).ordinal == 0) {
            LogConfig.log(
                consistencyAspect, consistencySeverity, "ConsistencyHandler",
                "checkConsistency(): lastKnownVersion = $lastKnownVersion , [logAspect: $consistencyAspect]"
            )
        }
        // The order matters: all preferences are cleared before the version marker is written, so
        // the clear cannot erase the marker and the next setup skips the wipe. The file wipe is
        // launched on the IO dispatcher and is not awaited, so setup goes on while it runs.
        if (lastKnownVersion == null || lastKnownVersion < VersionInfo.minimalVersion) {
            val infoSeverity = LogSeverity.INFO
            if (LogConfig.checkAllowed(consistencyAspect, false, infoSeverity).ordinal == 0) {
                LogConfig.log(
                    consistencyAspect, infoSeverity, "ConsistencyHandler",
                    "checkConsistency() old version going to wipe all legacy data, [logAspect: $consistencyAspect]"
                )
            }
            if (LogConfig.checkAllowed(consistencyAspect, false, consistencySeverity).ordinal == 0) {
                LogConfig.log(
                    consistencyAspect, consistencySeverity, "ConsistencyHandler",
                    "wipeAllSDKData() called, [logAspect: $consistencyAspect]"
                )
            }
            PreferencesHelpers.getSharedPreferences().edit().clear().apply()
            GlobalScope.launch(Dispatchers.IO) {
                LegacyDataCleaner.wipeFiles()
            }
            PreferencesHelpers.getSharedPreferences().edit()
                .putString("LAST_KNOWN_SDK_VERSION", "1.8.7-unity-lite").apply()
        }

        val preferences = PreferencesHelpers.instance

        // An empty mode list falls back to FULL_TRACKING alone.
        setupOptions.eventTrackingModes.takeIf { it.isNotEmpty() }
            ?.let { renderingController.setEventTrackingModes(it) }
            ?: renderingController.setEventTrackingModes(listOf(EventTrackingMode.FULL_TRACKING))

        // PreferencesHelpers.putBoolean, putInt and putString take the value first and the key
        // second.
        preferences.putBoolean(
            setupOptions.isAdaptiveFramerateEnabled,
            "ADAPTIVE_FRAMERATE_ENABLED"
        )

        preferences.putBoolean(
            setupOptions.isExperimental,
            "SDK_EXPERIMENTAL"
        )

        preferences.putBoolean(true, "GL_SURFACE_CAPTURE")

        // An out-of-range fps leaves the stored frame rate untouched and falls back to adaptive mode
        val requestedFps = setupOptions.fps
        // A null fps removes SDK_FRAME_RATE and also leads to adaptive mode. A value from 1 to 10
        // is stored and used as a fixed rate; for example, fps 5 stores 5, clears adaptive and
        // sets FrameRateConfig.fps to 5.
        val fps: Int? = if (requestedFps != null && (requestedFps < 1 || requestedFps > 10)) {
            null
        } else {
            val validFps = setupOptions.fps
            if (validFps != null) {
                preferences.putInt(validFps, "SDK_FRAME_RATE")
            } else {
                preferences.remove("SDK_FRAME_RATE")
            }
            setupOptions.fps
        }
        // -1 marks a missing LAST_CHECK_FRAMERATE; adaptive mode then starts at 2 fps. This value
        // is read before a key change can remove LAST_CHECK_FRAMERATE further down.
        val storedFrameRate = PreferencesHelpers.getSharedPreferences().getInt("LAST_CHECK_FRAMERATE", -1)
        val lastKnownFrameRate: Int? = if (storedFrameRate == -1) null else storedFrameRate
        val frameRate: Int = lastKnownFrameRate ?: 2

        if (fps == null) {
            FrameRateConfig.adaptive = true
            FrameRateConfig.fps = frameRate
        } else {
            FrameRateConfig.adaptive = false
            FrameRateConfig.fps = fps
        }

        val videoAspect = LogAspect.VIDEO_ENCODING
        // The provider's message is requested only inside the allowed branch.
        val messageProvider: LogConfig.MessageProvider = FrameRateSetupInfo()
        val videoSeverity = LogSeverity.DEBUG
        if (LogConfig.checkAllowed(videoAspect, false, videoSeverity).ordinal == 0) {
            LogConfig.log(videoAspect, videoSeverity, "a", messageProvider.message() + ", [logAspect: " + videoAspect + "]")
        }

        // Setup rendering mode
        setupOptions.renderingMode?.let { target ->
            renderingController.setRenderingMode(
                target,
                setupOptions.renderingModeOption
            )
        } ?: renderingController.setRenderingMode(RenderingMode.NATIVE, null)

        // This runs after the rendering mode step, so WEBGL_ONLY overrides any mode chosen there
        // with NO_RENDERING; the WebGL mode's name is stored either way.
        setupOptions.webGLRecordingMode?.let {
            if (it == WebGLRecordingMode.WEBGL_ONLY) {
                renderingController.setRenderingMode(RenderingMode.NO_RENDERING, null)
            }
            preferences.putString(it.name, "WEBGL_RECORDING_MODE")
        }

        // Stored by ordinal, so reordering the crash tracking enum would change what stored values
        // mean.
        preferences.putInt(setupOptions.crashTrackingMode.ordinal, "CRASH_TRACKING_MODE")

        val key = setupOptions.smartlookAPIKey
        // The rendering key is read before SDK_SETTING_KEY is written, so the comparison below can
        // detect a key change.
        val previousKey = renderingController.getRenderingKey()
        // String.replace removes every occurrence of the prefix, not only the leading one; for
        // example "beta_abc" is stored as "abc" and the manager URL is switched to the beta host.
        if (key.startsWith("alfa_")) {
            preferences.putString(key.replace("alfa_", ""), "SDK_SETTING_KEY")
            ManagerConfigHolder.managerConfig.value.managerUrl =
                String.format("https://%s/", "manager.alfa.example")
        } else if (key.startsWith("beta_")) {
            preferences.putString(key.replace("beta_", ""), "SDK_SETTING_KEY")
            ManagerConfigHolder.managerConfig.value.managerUrl =
                String.format("https://%s/", "manager.beta.example")
        } else {
            preferences.putString(key, "SDK_SETTING_KEY")
        }

        // After a key change, the cached server-side values are removed and the rendering
        // controller is reset, so values fetched for the old key are not reused.
        val shouldResetRendering = previousKey != renderingController.getRenderingKey()
        if (shouldResetRendering) {
            preferences.remove("SERVER_INTERNAL_RENDERING_MODE")
            preferences.remove("LAST_CHECK_FRAMERATE")
            preferences.remove("LAST_CHECK_BITRATE")
            preferences.remove("SERVER_ANALYTICS")
            preferences.remove("SERVER_IS_ALLOWED_RECORDING")
            preferences.remove("SERVER_IS_SENSITIVE")
            preferences.remove("SERVER_MAX_RECORD_DURATION")
            preferences.remove("SERVER_MAX_SESSION_DURATION")
            preferences.remove("SERVER_MOBILE_DATA")
            preferences.remove("SERVER_CAN_SWITCH_RENDERING_MODE")
            preferences.remove("SERVER_STORE_GROUP")
            preferences.remove("SERVER_WRITER_HOST")
            preferences.remove("SERVER_SESSION_TIMEOUT")
            preferences.remove("SERVER_RECORD_NETWORK")

            renderingController.reset()
        }

        val registry = lifecycleHandler.registry
        val entries = listOf<RegistryEntry>(
            ServiceLocator.sessionHandler(),
            ServiceLocator.trackingHandler.value,
            ServiceLocator.recordingHandler.value,
            ServiceLocator.visitorRepository.value,
            ServiceLocator.uploadHandler.value,
            ServiceLocator.crashHandler.value
        )
        // Services are keyed by entry.key(); a later entry with the same key replaces an earlier
        // one.
        for (entry in entries) {
            registry.services[entry.key()] = entry.value()
        }
        // SessionController listeners receive the setup options before lifecycle callbacks are
        // registered and before any activity is bound.
        registry.notifyListeners(listOf(SessionController::class.java)) { it.onSetup(setupOptions) }
        (ApplicationContextProvider.get() as Application)
            .registerActivityLifecycleCallbacks(ActivityLifecycleObserver(lifecycleHandler))

        // Falls back to Unity's current activity when none was provided
        var activity: Activity? = setupOptions.activity
        // Reads the static currentActivity field of UnityPlayer through reflection, hence
        // get(null); any failure is logged and leaves activity null.
        if (activity == null) {
            activity = try {
                UnityPlayer::class.java.getDeclaredField("currentActivity").get(null) as Activity
            } catch (e: Exception) {
                val sessionAspect = LogAspect.SESSION
                val errorSeverity = LogSeverity.ERROR
                if (LogConfig.checkAllowed(sessionAspect, false, errorSeverity).ordinal == 0) {
                    LogConfig.log(
                        sessionAspect, errorSeverity, "ActivityUtils",
                        "getBuildRelatedActivity() could not obtain build related activity: exception = " +
                            LogFormatter.describe(e, false) + ", [logAspect: " + sessionAspect + "]"
                    )
                }
                null
            }
        }
        // An activity that is already running has passed its create step before the observer was
        // registered, so create, name update, binding, the change notice and start are replayed
        // here by hand, in that order.
        if (activity != null) {
            val lifecycleAspect = LogAspect.LIFECYCLE
            val lifecycleSeverity = LogSeverity.DEBUG
            if (LogConfig.checkAllowed(lifecycleAspect, false, lifecycleSeverity).ordinal == 0) {
                LogConfig.log(
                    lifecycleAspect, lifecycleSeverity, "SDKLifecycleHandler",
                    "setup(): irregular setup called: activity = " + LogFormatter.describe(activity, false) +
                        ", [logAspect: " + lifecycleAspect + "]"
                )
            }
            lifecycleHandler.handleActivityCreated(activity)
            lifecycleHandler.updateActivityName(activity.javaClass.simpleName)
            // A weak reference keeps the handler from holding the activity in memory after it is
            // destroyed.
            lifecycleHandler.currentActivity = WeakReference(activity)
            registry.notifyListeners(listOf(SessionController::class.java)) { it.onActivityChanged(activity) }
            lifecycleHandler.handleActivityStarted(activity)
        }

        run {
            // Set only after every step above has finished; an exception anywhere earlier leaves
            // it false, so setup can run again.
            setupDone = true
        }
    }

    /**
     * Bridge form of trackNavigationEvent2: type and state arrive as names and are mapped through
     * fromName, and type may be null.
     */
    fun trackBridgeNavigationEvent2(screenName: String, type: String?, state: String) {
        if (setupDone) {
            navigationTracker.trackView(
                screenName,
                ViewType.fromName(type),
                ViewState.fromName(state),
                true
            )
        } else {
            val aspect = LogAspect.MANDATORY
            val severity = LogSeverity.WARN
            // Before setup the call is dropped; nothing is queued, and the warning is logged only
            // when allowed.
            if (LogConfig.checkAllowed(aspect, false, severity).ordinal != 0) {
                return
            }
            LogConfig.log(
                aspect, severity, "Smartlook",
                "trackBridgeNavigationEvent() cannot be called before SDK setup!, [logAspect: $aspect]"
            )
        }
    }

    /**
     * After setup this replaces the tracking modes set during setup2, without the FULL_TRACKING
     * fallback for an empty list.
     */
    fun setEventTrackingMode2(modes: List<EventTrackingMode>) {
        if (setupDone) {
            renderingController.setEventTrackingModes(modes)
        } else {
            val aspect = LogAspect.MANDATORY
            val severity = LogSeverity.WARN
            if (LogConfig.checkAllowed(aspect, false, severity).ordinal != 0) {
                return
            }
            LogConfig.log(
                aspect, severity, "Smartlook",
                "setEventTrackingMode() cannot be called before SDK setup!, [logAspect: $aspect]"
            )
        }
    }

    fun startRecording2() {
        if (setupDone) {
            val aspect = LogAspect.LIFECYCLE
            val severity = LogSeverity.DEBUG
            if (LogConfig.checkAllowed(aspect, false, severity).ordinal == 0) {
                LogConfig.log(aspect, severity, "SDKLifecycleHandler", "startRecording() called, [logAspect: $aspect]")
            }
            // Refreshes the stored activity name only when the weakly held activity is still
            // alive.
            val reference = lifecycleHandler.currentActivity
            if (reference != null) {
                val activity = reference.get()
                if (activity != null) {
                    lifecycleHandler.updateActivityName(activity.javaClass.simpleName)
                }
            }
            // The enabled flag is set before listeners are notified, so their onStartRecording
            // handlers see recording as on.
            lifecycleHandler.recordingEnabled.set(true)
            lifecycleHandler.registry.notifyListeners(listOf(SessionController::class.java)) { it.onStartRecording() }
        } else {
            val aspect = LogAspect.MANDATORY
            val severity = LogSeverity.WARN
            if (LogConfig.checkAllowed(aspect, false, severity).ordinal != 0) {
                return
            }
            LogConfig.log(
                aspect, severity, "Smartlook",
                "startRecording() cannot be called before SDK setup!, [logAspect: $aspect]"
            )
        }
    }

    /**
     * Unlike setup2, this passes a null target straight to the controller with no NATIVE default.
     */
    fun setRenderingMode2(target: RenderingMode?, option: RenderingModeOption?) {
        if (setupDone) {
            renderingController.setRenderingMode(target, option)
        } else {
            val aspect = LogAspect.MANDATORY
            val severity = LogSeverity.WARN
            if (LogConfig.checkAllowed(aspect, false, severity).ordinal != 0) {
                return
            }
            LogConfig.log(
                aspect, severity, "Smartlook",
                "setRenderingMode() cannot be called before SDK setup!, [logAspect: $aspect]"
            )
        }
    }

    fun setRenderingModeByName(targetStr: String, optionStr: String?) {
        if (setupDone) {
            val target = RenderingMode.fromName(targetStr)
            // A null option name gives a null option rather than a lookup.
            val option: RenderingModeOption? =
                if (optionStr != null) RenderingModeOption.fromName(optionStr) else null
            renderingController.setRenderingMode(target, option)
        } else {
            val aspect = LogAspect.MANDATORY
            val severity = LogSeverity.WARN
            if (LogConfig.checkAllowed(aspect, false, severity).ordinal != 0) {
                return
            }
            LogConfig.log(
                aspect, severity, "Smartlook",
                "setRenderingMode() cannot be called before SDK setup!, [logAspect: $aspect]"
            )
        }
    }

    fun trackNavigationEvent2(str: String, type: ViewType, state: ViewState) {
        if (setupDone) {
            // Same path as the bridge variant, but with typed view type and state.
            navigationTracker.trackView(str, type, state, true)
        } else {
            val aspect = LogAspect.MANDATORY
            val severity = LogSeverity.WARN
            if (LogConfig.checkAllowed(aspect, false, severity).ordinal != 0) {
                return
            }
            LogConfig.log(
                aspect, severity, "Smartlook",
                "trackNavigationEvent() cannot be called before SDK setup!, [logAspect: $aspect]"
            )
        }
    }

    /**
     * Returns null before setup whether or not the warning is logged.
     */
    fun getDashboardSessionUrl2(isFromUnity: Boolean): String? {
        return if (setupDone) {
            sessionController.getDashboardSessionUrl(isFromUnity = isFromUnity)
        } else {
            val aspect = LogAspect.MANDATORY
            val severity = LogSeverity.WARN
            if (LogConfig.checkAllowed(aspect, false, severity).ordinal != 0) {
                return null
            }
            LogConfig.log(
                aspect, severity, "Smartlook",
                "getDashboardSessionUrl() cannot be called before SDK setup!, [logAspect: $aspect]"
            )
            null
        }
    }

    fun getDashboardVisitorUrl2(): String? {
        return if (setupDone) {
            // Returns null when there is no stored pattern, no current session or no visitor id
            // for that session. Every ":visitorId" in the pattern is replaced; for example,
            // pattern "a/:visitorId/b" with visitor id "v1" gives "a/v1/b".
            val pattern = PreferencesHelpers.getSharedPreferences().getString("SERVER_VISITOR_URL_PATTERN", null)
            val urlTemplate: UrlTemplate? = if (pattern != null) UrlTemplate(pattern) else null
            val sessionId = sessionController.getCurrentSessionId()
            if (sessionId != null) {
                val visitorId = sessionController.visitorHandler.getVisitorId(sessionId)
                if (visitorId != null && urlTemplate != null) {
                    return (urlTemplate.value as String).replace(":visitorId", visitorId)
                }
            }
            null
        } else {
            // Same gate as the session URL: before setup, only the warning is logged and null is
            // returned.
            val aspect = LogAspect.MANDATORY
            val severity = LogSeverity.WARN
            if (LogConfig.checkAllowed(aspect, false, severity).ordinal != 0) {
                return null
            }
            LogConfig.log(
                aspect, severity, "Smartlook",
                "getDashboardVisitorUrl() cannot be called before SDK setup!, [logAspect: $aspect]"
            )
            null
        }
    }
}
