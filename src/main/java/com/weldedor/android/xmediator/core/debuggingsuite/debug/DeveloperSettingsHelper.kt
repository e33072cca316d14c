/*
 * Keeps developer-only settings for the debugging suite and opens vendor debug tools. The settings
 * are a fake country code, a test-mode override, the ad simulation switch with its timing and
 * error parameters, and the memory monitor switch. Most settings live in two places: an in-memory
 * field that getters read synchronously, and a Preferences DataStore written from Dispatchers.IO
 * coroutines. Call setDataStore first, because the setters write through the cached instance and
 * skip storage while it is null; the init* suspend functions fill the caches from the DataStore
 * they are given. The open* functions find adapter classes by name at runtime, so a missing
 * adapter only logs a warning.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Central helper for storing and applying developer settings.
 */
object DeveloperSettingsHelper {
    // Keys for DataStore
    private val fakeCountryCodeKey = stringPreferencesKey("x3m_fake_country_code")
    /**
     * Stored as an int rather than a boolean so that three states fit. 1 and 0 are the two
     * override values, and an absent key means no override; initOverrideTestMode also maps any
     * other number to null.
     */
    internal val X3M_OVERRIDE_TEST_MODE_KEY = intPreferencesKey("x3m_override_test_mode")
    /**
     * Read into adSimulationEnabled by initAdSimulation, where an absent key counts as false.
     */
    private val adSimulationEnabledKey = booleanPreferencesKey("x3m_ad_simulation_enabled")
    /**
     * Only initMemoryMonitor reads this key, and only to decide whether to start the monitor. No
     * in-memory copy exists; the monitor holds its own running state.
     */
    private val memoryMonitorEnabledKey = booleanPreferencesKey("x3m_memory_monitor_enabled")
    /**
     * Timing values are kept as strings, written from Long via toString by
     * saveAdSimulationLoadParams. initAdSimulation copies each one unchanged into the in-memory
     * map under a short name, so this key maps to load_time.
     */
    private val adSimulationLoadTimeKey = stringPreferencesKey("x3m_ad_simulation_load_time")
    private val adSimulationExpirationTimeKey = stringPreferencesKey("x3m_ad_simulation_expiration_time")
    private val adSimulationOpenTimeKey = stringPreferencesKey("x3m_ad_simulation_open_time")
    private val adSimulationShowTimeKey = stringPreferencesKey("x3m_ad_simulation_show_time")
    private val adSimulationImpressionTimeKey = stringPreferencesKey("x3m_ad_simulation_impression_time")
    private val adSimulationClickTimeKey = stringPreferencesKey("x3m_ad_simulation_click_time")
    private val adSimulationCloseTimeKey = stringPreferencesKey("x3m_ad_simulation_close_time")
    private val adSimulationRewardTimeKey = stringPreferencesKey("x3m_ad_simulation_reward_time")
    private val adSimulationExceptionTimeKey = stringPreferencesKey("x3m_ad_simulation_exception_time")

    // Error simulation keys
    private val adSimulationLoadErrorCodeKey = stringPreferencesKey("x3m_ad_simulation_load_error_code")
    /**
     * Error names are stored verbatim, while error codes arrive as Int and are stored as their
     * decimal string, e.g. code 3 becomes "3".
     */
    private val adSimulationLoadErrorNameKey = stringPreferencesKey("x3m_ad_simulation_load_error_name")
    private val adSimulationPresentErrorCodeKey = stringPreferencesKey("x3m_ad_simulation_present_error_code")
    private val adSimulationPresentErrorNameKey = stringPreferencesKey("x3m_ad_simulation_present_error_name")
    /**
     * saveAdSimulationLoadParams always writes this key as "true" or "false", so after any save it
     * exists even when every other parameter was null.
     */
    private val adSimulationDevelopModeKey = stringPreferencesKey("x3m_ad_simulation_develop_mode_v2")
    /**
     * This is the last of the fifteen parameter keys. initAdSimulation,
     * clearAdSimulationLoadParams and saveAdSimulationLoadParams each list all fifteen by hand, so
     * a new parameter must be added in all three, with its short map name.
     */
    private val adSimulationPresentErrorAdFormatKey = stringPreferencesKey("x3m_ad_simulation_present_error_ad_format")

    // In-memory storage for custom country code
    private var customCountryCode: String? = null

    // In-memory storage for ad simulation enabled state
    @Volatile
    private var adSimulationEnabled: Boolean = false

    // In-memory storage for ad simulation load params
    private val adSimulationLoadParams = ConcurrentHashMap<String, String>()

    // Cached DataStore instance used to persist settings
    private var dataStore: DataStore<Preferences>? = null

    /**
     * Override for test mode. Null means no override.
     */
    private var overrideTestMode: Boolean? = null

    fun setDataStore(dataStore: DataStore<Preferences>) {
        // Every later setter persists through this cached instance; until it is set, their storage
        // writes are skipped and only memory changes.
        this.dataStore = dataStore
        // Load initial country code from DataStore
        CoroutineScope(Dispatchers.IO).launch {
            // Runs asynchronously, so getCustomCountryCode can still return the old value right
            // after setDataStore returns. When the read completes, it replaces whatever
            // customCountryCode holds at that moment, including a value set meanwhile by
            // setCustomCountryCode. An absent key yields null.
            customCountryCode = DeveloperSettingsHelper.dataStore?.data?.first()?.get(fakeCountryCodeKey)
        }
    }

    /**
     * Initializes ad simulation settings from DataStore and caches them.
     */
    internal suspend fun initAdSimulation(dataStore: DataStore<Preferences>) {
        // first() takes one snapshot of the stored preferences and suspends until it is available.
        // Later edits are not observed, so the caches match storage only as of this call.
        val preferences = dataStore.data.first()
        // An absent key counts as disabled.
        adSimulationEnabled = preferences[adSimulationEnabledKey] ?: false
        XMediatorLogger.debug(Category.debuggingSuite) { "Ad Simulation initialized: $adSimulationEnabled" }
        // Clearing first drops entries left by an earlier init or save, so the map mirrors exactly
        // the keys present in storage. Absent keys leave no entry at all rather than an empty
        // value.
        adSimulationLoadParams.clear()
        // Each stored key is copied under the same short name that saveAdSimulationLoadParams
        // uses, e.g. a stored load time of "1500" becomes load_time -> "1500".
        preferences[adSimulationLoadTimeKey]?.let { adSimulationLoadParams["load_time"] = it }
        preferences[adSimulationExpirationTimeKey]?.let { adSimulationLoadParams["expiration_time"] = it }
        preferences[adSimulationOpenTimeKey]?.let { adSimulationLoadParams["open_time"] = it }
        preferences[adSimulationShowTimeKey]?.let { adSimulationLoadParams["show_time"] = it }
        preferences[adSimulationImpressionTimeKey]?.let { adSimulationLoadParams["impression_time"] = it }
        preferences[adSimulationClickTimeKey]?.let { adSimulationLoadParams["click_time"] = it }
        preferences[adSimulationCloseTimeKey]?.let { adSimulationLoadParams["close_time"] = it }
        preferences[adSimulationRewardTimeKey]?.let { adSimulationLoadParams["reward_time"] = it }
        preferences[adSimulationExceptionTimeKey]?.let { adSimulationLoadParams["exception_time"] = it }

        // Error simulation params
        preferences[adSimulationLoadErrorCodeKey]?.let { adSimulationLoadParams["load_error_code"] = it }
        preferences[adSimulationLoadErrorNameKey]?.let { adSimulationLoadParams["load_error_name"] = it }
        preferences[adSimulationPresentErrorCodeKey]?.let { adSimulationLoadParams["present_error_code"] = it }
        preferences[adSimulationPresentErrorNameKey]?.let { adSimulationLoadParams["present_error_name"] = it }
        // develop_mode appears only if a save has happened since the parameters were last cleared
        // from storage.
        preferences[adSimulationDevelopModeKey]?.let { adSimulationLoadParams["develop_mode"] = it }
        preferences[adSimulationPresentErrorAdFormatKey]?.let { adSimulationLoadParams["present_error_ad_format"] = it }

        // The count covers only keys found in storage, so an empty store logs 0 params.
        XMediatorLogger.debug(Category.debuggingSuite) { "Ad simulation params initialized: ${adSimulationLoadParams.size} params" }
    }

    /**
     * Sets the in-memory custom country code.
     */
    fun setCustomCountryCode(code: String?) {
        // Changes only the in-memory value. Nothing is written to DataStore, so the value is gone
        // after a restart and setDataStore's load will not bring it back.
        customCountryCode = code
    }

    /**
     * Sets the fake country code and persists it to DataStore.
     * Pass null or empty string to remove the fake country code.
     */
    fun setFakeCountryCode(countryCode: String?) {
        // The storage write and the in-memory update run in one IO coroutine, in that order. The
        // getter therefore sees the new code only after the edit completes, not when this function
        // returns.
        CoroutineScope(Dispatchers.IO).launch {
            dataStore?.edit { preferences ->
                XMediatorLogger.debug(Category.debuggingSuite) { "Fake country code set: $countryCode" }
                // Null and empty both remove the key, so a stored country code is either absent or
                // non-empty.
                if (countryCode.isNullOrEmpty()) {
                    preferences.remove(fakeCountryCodeKey)
                } else {
                    // Uppercased before storing, e.g. "ar" is stored as "AR"; countryCode is
                    // smart-cast to non-null in this branch.
                    preferences[fakeCountryCodeKey] = countryCode.uppercase()
                }
            }
            // Runs even when dataStore is null and the edit was skipped, so the in-memory value
            // still changes; a null or empty argument clears it.
            customCountryCode = countryCode?.takeIf { it.isNotEmpty() }?.uppercase()
        }
    }

    /**
     * Initializes override test mode from DataStore and caches it.
     */
    internal suspend fun initOverrideTestMode(dataStore: DataStore<Preferences>) {
        // Only 1 and 0 count as an override; an absent key or any other number gives null.
        overrideTestMode = when (dataStore.data.first()[X3M_OVERRIDE_TEST_MODE_KEY]) {
            1 -> true
            0 -> false
            else -> null
        }
    }

    /**
     * Sets the test mode override and persists it to DataStore.
     * @param enabled true/false to override, null to remove the override
     */
    internal fun setOverrideTestMode(enabled: Boolean?) {
        // Writes storage only and leaves overrideTestMode untouched, so getOverrideTestMode keeps
        // its old value until initOverrideTestMode reads storage again.
        CoroutineScope(Dispatchers.IO).launch {
            dataStore?.edit { preferences ->
                XMediatorLogger.debug(Category.debuggingSuite) { "Override test mode set: $enabled" }
                when (enabled) {
                    // true and false are encoded as 1 and 0 to match the decoding in
                    // initOverrideTestMode.
                    true -> preferences[X3M_OVERRIDE_TEST_MODE_KEY] = 1
                    false -> preferences[X3M_OVERRIDE_TEST_MODE_KEY] = 0
                    // Removing the key, rather than writing some other number, is what makes the
                    // override read back as null.
                    null -> preferences.remove(X3M_OVERRIDE_TEST_MODE_KEY)
                }
            }
        }
    }

    /**
     * Enables or disables ad simulation and persists the state to DataStore.
     */
    fun setAdSimulationEnabled(enabled: Boolean) {
        // Update in-memory cache immediately
        adSimulationEnabled = enabled

        // Also persist to DataStore
        CoroutineScope(Dispatchers.IO).launch {
            // The cache was already updated above, so the getter reflects the change at once, even
            // if this write lags or is skipped because dataStore is null.
            dataStore?.edit { preferences ->
                XMediatorLogger.debug(Category.debuggingSuite) { "Ad simulation enabled set: $enabled" }
                preferences[adSimulationEnabledKey] = enabled
            }
        }
    }

    /**
     * Gets the current ad simulation enabled state.
     */
    fun getAdSimulationEnabled(): Boolean = adSimulationEnabled

    /**
     * Enables or disables memory monitoring.
     * When enabled, starts monitoring memory usage.
     * When disabled, stops monitoring immediately.
     */
    fun setMemoryMonitorEnabled(enabled: Boolean) {
        // The monitor starts or stops synchronously before the setting is persisted. The effect is
        // immediate, and the stored value only matters to initMemoryMonitor on a later start.
        if (enabled) {
            ServiceLocator.memoryMonitor.start()
        } else {
            ServiceLocator.memoryMonitor.stop()
        }

        // Also persist to DataStore
        CoroutineScope(Dispatchers.IO).launch {
            dataStore?.edit { preferences ->
                XMediatorLogger.debug(Category.debuggingSuite) { "Memory monitor enabled set: $enabled" }
                preferences[memoryMonitorEnabledKey] = enabled
            }
        }
    }

    /**
     * Initializes memory monitor from DataStore and starts monitoring if enabled.
     */
    internal suspend fun initMemoryMonitor(dataStore: DataStore<Preferences>) {
        // Any failure while reading storage or starting the monitor is logged as a warning and
        // does not reach the caller.
        try {
            // An absent key counts as disabled.
            val enabled = dataStore.data.first()[memoryMonitorEnabledKey] ?: false
            XMediatorLogger.debug(Category.debuggingSuite) { "Memory monitor initialized: $enabled" }
            // Only starts the monitor and never stops it, so a stored false leaves the monitor in
            // whatever state it is already in.
            if (enabled) {
                ServiceLocator.memoryMonitor.start()
            }
        } catch (e: CancellationException) {
            // Rethrown so the calling coroutine still cancels. Kotlin coroutines use this same
            // exception type on the JVM, and without this branch the generic catch below would
            // swallow the cancellation.
            throw e
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.debuggingSuite) { "Couldn't initialize memory monitor: ${e.message}, stacktrace: ${e.formatStackTrace()}" }
        }
    }

    /**
     * Gets the current custom country code.
     * Returns null if no custom code is set.
     */
    fun getCustomCountryCode(): String? = customCountryCode

    /**
     * Gets the current override test mode value.
     * @return true/false if override is set, null if not set
     */
    fun getOverrideTestMode(): Boolean? = overrideTestMode

    /**
     * Clears all ad simulation load params and removes them from DataStore.
     */
    fun clearAdSimulationLoadParams() {
        XMediatorLogger.debug(Category.debuggingSuite) { "Clearing ad simulation load params" }
        // The in-memory map is emptied synchronously, so getAdSimulationLoadParams returns an
        // empty map at once. The stored keys are removed later on the IO coroutine.
        adSimulationLoadParams.clear()

        // Also clear from DataStore
        CoroutineScope(Dispatchers.IO).launch {
            // All fifteen parameter keys, including develop_mode, are removed in one edit. The
            // enabled flag under adSimulationEnabledKey is left alone, so clearing parameters does
            // not turn simulation off.
            dataStore?.edit { preferences ->
                preferences.remove(adSimulationLoadTimeKey)
                preferences.remove(adSimulationExpirationTimeKey)
                preferences.remove(adSimulationOpenTimeKey)
                preferences.remove(adSimulationShowTimeKey)
                preferences.remove(adSimulationImpressionTimeKey)
                preferences.remove(adSimulationClickTimeKey)
                preferences.remove(adSimulationCloseTimeKey)
                preferences.remove(adSimulationRewardTimeKey)
                preferences.remove(adSimulationExceptionTimeKey)
                // Error simulation keys
                preferences.remove(adSimulationLoadErrorCodeKey)
                preferences.remove(adSimulationLoadErrorNameKey)
                preferences.remove(adSimulationPresentErrorCodeKey)
                preferences.remove(adSimulationPresentErrorNameKey)
                preferences.remove(adSimulationDevelopModeKey)
                preferences.remove(adSimulationPresentErrorAdFormatKey)
                XMediatorLogger.debug(Category.debuggingSuite) { "Ad simulation cleared" }
            }
        }
    }

    /**
     * Returns a copy of the current ad simulation load params.
     */
    fun getAdSimulationLoadParams(): Map<String, String> {
        // toMap returns a separate snapshot. Later saves or clears do not change a map a caller
        // already holds, and callers cannot change the shared map through it.
        return adSimulationLoadParams.toMap()
    }

    /**
     * Saves all ad simulation load params to memory and persists them to DataStore.
     */
    @Suppress("LongParameterList")
    fun saveAdSimulationLoadParams(
        loadTime: Long?,
        expirationTime: Long?,
        openTime: Long?,
        showTime: Long?,
        impressionTime: Long?,
        clickTime: Long?,
        closeTime: Long?,
        rewardTime: Long?,
        exceptionTime: Long?,
        loadErrorCode: Int?,
        loadErrorName: String?,
        presentErrorCode: Int?,
        presentErrorName: String?,
        developMode: Boolean,
        presentErrorAdFormat: String?
    ) {
        XMediatorLogger.debug(Category.debuggingSuite) { "Saving ad simulation load params" }
        // Old entries are dropped first, so a null argument removes that parameter instead of
        // keeping its earlier value.
        adSimulationLoadParams.clear()
        // Each non-null value is stored as its string form. For example, loadTime 1500 with
        // developMode false and every other argument null leaves exactly load_time -> "1500" and
        // develop_mode -> "false".
        loadTime?.let { adSimulationLoadParams["load_time"] = it.toString() }
        expirationTime?.let { adSimulationLoadParams["expiration_time"] = it.toString() }
        openTime?.let { adSimulationLoadParams["open_time"] = it.toString() }
        showTime?.let { adSimulationLoadParams["show_time"] = it.toString() }
        impressionTime?.let { adSimulationLoadParams["impression_time"] = it.toString() }
        clickTime?.let { adSimulationLoadParams["click_time"] = it.toString() }
        closeTime?.let { adSimulationLoadParams["close_time"] = it.toString() }
        rewardTime?.let { adSimulationLoadParams["reward_time"] = it.toString() }
        exceptionTime?.let { adSimulationLoadParams["exception_time"] = it.toString() }
        loadErrorCode?.let { adSimulationLoadParams["load_error_code"] = it.toString() }
        loadErrorName?.let { adSimulationLoadParams["load_error_name"] = it }
        presentErrorCode?.let { adSimulationLoadParams["present_error_code"] = it.toString() }
        presentErrorName?.let { adSimulationLoadParams["present_error_name"] = it }
        // Written unconditionally because developMode is not nullable, so a saved map always has
        // at least this entry.
        adSimulationLoadParams["develop_mode"] = developMode.toString()
        presentErrorAdFormat?.let { adSimulationLoadParams["present_error_ad_format"] = it }

        // The in-memory map is complete before this coroutine starts, so readers see the new
        // values before they reach storage.
        CoroutineScope(Dispatchers.IO).launch {
            // Every key is removed and then only the non-null ones are rewritten, so storage keeps
            // no stale value for a parameter that is now null. DataStore applies the whole edit
            // block as one transaction, so readers never see the removals without the new values.
            dataStore?.edit { preferences ->
                preferences.remove(adSimulationLoadTimeKey)
                preferences.remove(adSimulationExpirationTimeKey)
                preferences.remove(adSimulationOpenTimeKey)
                preferences.remove(adSimulationShowTimeKey)
                preferences.remove(adSimulationImpressionTimeKey)
                preferences.remove(adSimulationClickTimeKey)
                preferences.remove(adSimulationCloseTimeKey)
                preferences.remove(adSimulationRewardTimeKey)
                preferences.remove(adSimulationExceptionTimeKey)
                preferences.remove(adSimulationLoadErrorCodeKey)
                preferences.remove(adSimulationLoadErrorNameKey)
                preferences.remove(adSimulationPresentErrorCodeKey)
                preferences.remove(adSimulationPresentErrorNameKey)
                preferences.remove(adSimulationDevelopModeKey)
                preferences.remove(adSimulationPresentErrorAdFormatKey)

                // Uses the same string encoding and null rule as the in-memory map above, so a
                // later initAdSimulation rebuilds an identical map.
                loadTime?.let { preferences[adSimulationLoadTimeKey] = it.toString() }
                expirationTime?.let { preferences[adSimulationExpirationTimeKey] = it.toString() }
                openTime?.let { preferences[adSimulationOpenTimeKey] = it.toString() }
                showTime?.let { preferences[adSimulationShowTimeKey] = it.toString() }
                impressionTime?.let { preferences[adSimulationImpressionTimeKey] = it.toString() }
                clickTime?.let { preferences[adSimulationClickTimeKey] = it.toString() }
                closeTime?.let { preferences[adSimulationCloseTimeKey] = it.toString() }
                rewardTime?.let { preferences[adSimulationRewardTimeKey] = it.toString() }
                exceptionTime?.let { preferences[adSimulationExceptionTimeKey] = it.toString() }
                loadErrorCode?.let { preferences[adSimulationLoadErrorCodeKey] = it.toString() }
                loadErrorName?.let { preferences[adSimulationLoadErrorNameKey] = it }
                presentErrorCode?.let { preferences[adSimulationPresentErrorCodeKey] = it.toString() }
                presentErrorName?.let { preferences[adSimulationPresentErrorNameKey] = it }
                preferences[adSimulationDevelopModeKey] = developMode.toString()
                presentErrorAdFormat?.let { preferences[adSimulationPresentErrorAdFormatKey] = it }

                XMediatorLogger.debug(Category.debuggingSuite) { "Ad simulation saved" }
            }
        }
    }

    /**
     * Creates the callback that is run when the AdInspector is closed.
     */
    internal fun createAdInspectorClosedRunnable(): Runnable = AdInspectorClosedRunnable()

    /**
     * Opens the Google AdInspector.
     * Works with both legacy MobileAds library and NextGen SDK.
     */
    fun openGoogleAdInspector(context: Context) {
        // Check at runtime whether the NextGen SDK is present
        val hasLegacyLibrary = try {
            // The flag is true only when this class can be loaded at runtime. True selects the
            // first adapter class below and, on failure, the fallback that reaches that MobileAds
            // class by name. False selects the second adapter class and the fallback that uses the
            // MobileAds class imported here.
            Class.forName("com.google.android.libraries.ads.mobile.sdk.MobileAds")
            true // NextGen SDK detected
        } catch (_: ClassNotFoundException) {
            false // Legacy library detected
        }

        // Any failure below lands in the catch and triggers the fallback. This covers a missing
        // class, a missing method, or an exception thrown inside the adapter and wrapped by
        // invoke.
        try {
            if (hasLegacyLibrary) {
                // Use reflection to call googleAdInspector adapter's openAdInspector(context, onAdInspectorClosed)
                val adapterClass = Class.forName("com.weldedor.android.xmediator.mediation.google.utils.AdInspectorUtilsKt")
                // Top-level Kotlin functions are static methods of their file class on the JVM, so
                // invoke gets null as the receiver. getMethod must name the exact parameter types,
                // Context and Runnable.
                val method = adapterClass.getMethod("openAdInspector", Context::class.java, Runnable::class.java)
                // A new runnable is passed on each call; when the adapter runs it, it only logs
                // that the inspector closed.
                method.invoke(null, context, createAdInspectorClosedRunnable())
            } else {
                // Use reflection to call googleAdManagerAdapter's openAdInspector(context, onAdInspectorClosed)
                val adapterClass = Class.forName("com.drabenex.xmediator.mediation.google_ads.utils.AdInspectorUtilsKt")
                val method = adapterClass.getMethod("openAdInspector", Context::class.java, Runnable::class.java)
                method.invoke(null, context, createAdInspectorClosedRunnable())
            }
        } catch (e: Exception) {
            // If the adapter fails, open the AdInspector directly through the detected SDK
            XMediatorLogger.warning(Category.debuggingSuite) { e.googleAdInspectorErrorMessage() }
            // The fallback follows the same flag and calls the detected SDK directly, bypassing
            // the failed adapter; a failure there is only logged.
            if (hasLegacyLibrary) {
                openNextGenAdInspectorFallback()
            } else {
                openGoogleAdInspectorFallback(context)
            }
        }
    }

    private fun openGoogleAdInspectorFallback(context: Context) {
        try {
            XMediatorLogger.debug(Category.debuggingSuite) { attemptingAdInspectorFallbackMessage() }
            // MobileAds is referenced directly, yet its openAdInspector is looked up and called by
            // reflection. The method takes a Context and a listener, and a dynamic proxy stands in
            // for the listener.
            val adapterClass = MobileAds::class.java
            val methodParams = arrayOf(Context::class.java, OnAdInspectorClosedListener::class.java)
            val method = adapterClass.getMethod("openAdInspector", *methodParams)
            val handler = DeveloperSettingsProxyHandler()
            // The proxy implements OnAdInspectorClosedListener and routes every call to
            // DeveloperSettingsProxyHandler, which logs when the inspector closes.
            val listener = Proxy.newProxyInstance(OnAdInspectorClosedListener::class.java.classLoader, arrayOf(OnAdInspectorClosedListener::class.java), handler)
            method.invoke(null, context, listener)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.debuggingSuite) { e.adInspectorFallbackErrorMessage() }
        }
    }

    /**
     * Unlike the other fallback, both classes are loaded by name, and this openAdInspector takes
     * only the listener, with no Context.
     */
    private fun openNextGenAdInspectorFallback() {
        try {
            XMediatorLogger.debug(Category.debuggingSuite) { attemptingNextGenAdInspectorFallbackMessage() }
            val adapterClass = Class.forName("com.google.android.libraries.ads.mobile.sdk.MobileAds")
            val onAdInspectorClosedListenerClass = Class.forName("com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener")
            val methodParams = arrayOf(onAdInspectorClosedListenerClass)
            val method = adapterClass.getMethod("openAdInspector", *methodParams)
            val handler = DeveloperSettingsProxyHandler2()
            // The proxy's interface is the class loaded by name, so the proxy uses that class's
            // loader; the handler reacts only to onAdInspectorClosed.
            val listener = Proxy.newProxyInstance(onAdInspectorClosedListenerClass.classLoader, arrayOf(onAdInspectorClosedListenerClass), handler)
            method.invoke(null, listener)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.debuggingSuite) { e.nextGenAdInspectorFallbackMessage() }
        }
    }

    /**
     * Opens the LevelPlay Integration Helper.
     * This method uses reflection to call the LevelPlay Integration Helper.
     * If the adapter is not available, a warning is logged.
     */
    fun openLevelPlayIntegrationHelper(context: Context) {
        try {
            // Any failure here, including the adapter class or method not being present, is logged
            // as a warning and not rethrown, so the debugging suite keeps working without this
            // adapter.
            val adapterClass = Class.forName("com.drabenex.xmediator.mediation.levelplay.LevelPlayExtensionsKt")
            val method = adapterClass.getMethod("validateIntegration", Context::class.java)
            method.invoke(null, context)
        } catch (e: Exception) {
            // Adapter not available or class not found
            XMediatorLogger.warning(Category.debuggingSuite) { e.levelPlayIntegrationHelperErrorMessage() }
        }
    }

    /**
     * Opens the LevelPlay Test Suite.
     * This method uses reflection to call the LevelPlay Test Suite.
     * If the adapter is not available, a warning is logged.
     */
    fun openLevelPlayTestSuite(context: Context) {
        try {
            val adapterClass = Class.forName("com.drabenex.xmediator.mediation.levelplay.LevelPlayExtensionsKt")
            // Uses the same adapter class as the integration helper; only the method name and the
            // warning text differ.
            val method = adapterClass.getMethod("openIntegrationTestSuite", Context::class.java)
            method.invoke(null, context)
        } catch (e: Exception) {
            // Adapter not available or class not found
            XMediatorLogger.warning(Category.debuggingSuite) { e.levelPlayTestSuiteErrorMessage() }
        }
    }

    /**
     * Opens the AppHarbr Integration Dashboard for a specific ad SDK.
     * This method uses reflection to call the AppHarbrUtilsKt.openIntegrationDashboard function.
     * If the adapter is not available, a warning is logged.
     *
     * @param adSdk The ad SDK name
     */
    fun openAppHarbrIntegrationDashboard(adSdk: String?) {
        // A null SDK name is rejected before any reflection, with its own warning, so no lookup is
        // attempted.
        if (adSdk == null) {
            XMediatorLogger.warning(Category.debuggingSuite) { appHarbrNullAdSdkMessage() }
            return
        }

        try {
            val adapterClass = Class.forName("com.weldedor.xmediator.tools.appharbr.utils.AppHarbrUtilsKt")
            // The lookup matches a single String parameter exactly.
            val method = adapterClass.getMethod("openIntegrationDashboard", String::class.java)
            method.invoke(null, adSdk)
        } catch (e: Exception) {
            // Adapter not available or class not found
            XMediatorLogger.warning(Category.debuggingSuite) { e.appHarbrDashboardErrorMessage() }
        }
    }

    /**
     * Opens the FairBid Test Suite.
     * This method uses reflection to call the TestSuiteUtilsKt.openTestSuite function.
     * If the adapter is not available, a warning is logged.
     *
     * @param activity The activity to use for opening the test suite (requires Activity context)
     */
    fun openFairbidTestSuite(activity: Activity) {
        try {
            val adapterClass = Class.forName("com.drabenex.xmediator.mediation.fairbid.utils.TestSuiteUtilsKt")
            // The method is looked up with Activity as its parameter type, so the caller must
            // supply an Activity rather than any Context.
            val method = adapterClass.getMethod("openTestSuite", Activity::class.java)
            method.invoke(null, activity)
        } catch (e: Exception) {
            // Adapter not available or class not found
            XMediatorLogger.warning(Category.debuggingSuite) { e.fairbidTestSuiteErrorMessage() }
        }
    }

    /**
     * Opens the Max Creative Debugger.
     * This method uses reflection to call the MaxDebuggerUtilsKt.openCreativeDebugger function.
     * If the adapter is not available, a warning is logged.
     *
     * @param context The context to use for opening the creative debugger
     */
    fun openCreativeDebugger(context: Context) {
        try {
            // Both Max debuggers live in this one adapter class, and each call resolves the class
            // by name again.
            val adapterClass = Class.forName("com.drabenex.xmediator.mediation.applovin.max.MaxDebuggerUtilsKt")
            val method = adapterClass.getMethod("openCreativeDebugger", Context::class.java)
            method.invoke(null, context)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.debuggingSuite) { e.creativeDebuggerErrorMessage() }
        }
    }

    /**
     * Opens the Max Mediation Debugger.
     * This method uses reflection to call the MaxDebuggerUtilsKt.openMediationDebugger function.
     * If the adapter is not available, a warning is logged.
     *
     * @param context The context to use for opening the mediation debugger
     */
    fun openMaxMediationDebugger(context: Context) {
        try {
            val adapterClass = Class.forName("com.drabenex.xmediator.mediation.applovin.max.MaxDebuggerUtilsKt")
            val method = adapterClass.getMethod("openMediationDebugger", Context::class.java)
            method.invoke(null, context)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.debuggingSuite) { e.maxMediationDebuggerErrorMessage() }
        }
    }
}

/**
 * Shared close callback for every AdInspector path. The adapter paths receive one directly, and
 * both proxy handlers create and run a new one; it only writes a debug log.
 */
private class AdInspectorClosedRunnable : Runnable {
    override fun run() {
        // Log that AdInspector was closed
        XMediatorLogger.debug(Category.debuggingSuite) { "Google's AdInspector closed." }
    }
}

/**
 * Renders the exception's class name, its message ("null" when absent), then one tab-indented "at"
 * line per stack frame, e.g. "java.lang.ClassNotFoundException: x\n\tat ...\n". Causes and
 * suppressed exceptions are not included.
 */
private fun Exception.formatStackTrace(): String {
    val stackTraceElements = stackTrace
    val sb = StringBuilder()
    sb.append(this.javaClass.name).append(": ").append(this.message).append("\n")
    for (element in stackTraceElements) {
        sb.append("\tat ").append(element).append("\n")
    }
    return sb.toString()
}

/**
 * Suppresses the unused warning because proxy and args are never read.
 */
@Suppress("UNUSED_PARAMETER")
private class DeveloperSettingsProxyHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
        // Only onAdInspectorClosed is acted on; any other method name does nothing and returns
        // null.
        if (method.name == "onAdInspectorClosed") {
            DeveloperSettingsHelper.createAdInspectorClosedRunnable().run()
        }
        return null
    }
}

@Suppress("UNUSED_PARAMETER")
private class DeveloperSettingsProxyHandler2 : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
        // Same behavior as DeveloperSettingsProxyHandler, used with the listener interface that
        // the other fallback loads by name.
        if (method.name == "onAdInspectorClosed") {
            DeveloperSettingsHelper.createAdInspectorClosedRunnable().run()
        }
        return null
    }
}

/**
 * The message builders keep the log text out of the calling code; the Exception ones append the
 * message and the full formatted stack trace.
 */
private fun attemptingAdInspectorFallbackMessage() = "Attempting to open Google's AdInspector using fallback"

private fun attemptingNextGenAdInspectorFallbackMessage() = "Attempting to open Google's NextGen AdInspector using fallback"

private fun Exception.nextGenAdInspectorFallbackMessage() = "Couldn't open Google's NextGen AdInspector using fallback: $message, , stacktrace: ${formatStackTrace()}"

private fun Exception.adInspectorFallbackErrorMessage() = "Couldn't open Google's AdInspector using fallback: $message, , stacktrace: ${formatStackTrace()}"

/**
 * Logged when the adapter path fails, before the fallback runs, so this warning stays in the log
 * even when the fallback succeeds.
 */
private fun Exception.googleAdInspectorErrorMessage() = "Couldn't open Google's AdInspector through adapter: $message, stacktrace: ${formatStackTrace()}"

private fun Exception.levelPlayIntegrationHelperErrorMessage() = "Couldn't open LevelPlay's Integration Helper through adapter: $message, stacktrace: ${formatStackTrace()}"

private fun Exception.levelPlayTestSuiteErrorMessage() = "Couldn't open LevelPlay's Test Suite through adapter: $message, stacktrace: ${formatStackTrace()}"

/**
 * Takes no Exception because the null check in openAppHarbrIntegrationDashboard returns before
 * anything can throw.
 */
private fun appHarbrNullAdSdkMessage() = "Couldn't open AppHarbr's Integration Dashboard through adapter: adSdk is null"

private fun Exception.appHarbrDashboardErrorMessage() = "Couldn't open AppHarbr's Integration Dashboard through adapter: $message, stacktrace: ${formatStackTrace()}"

private fun Exception.fairbidTestSuiteErrorMessage() = "Couldn't open Fairbid Test Suite through adapter: $message, stacktrace: ${formatStackTrace()}"

private fun Exception.maxMediationDebuggerErrorMessage() = "Couldn't open Max's Mediation Debugger through adapter: $message, stacktrace: ${formatStackTrace()}"

private fun Exception.creativeDebuggerErrorMessage() = "Couldn't open Max's Creative Debugger through adapter: $message, stacktrace: ${formatStackTrace()}"
