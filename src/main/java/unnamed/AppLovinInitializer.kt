/*
 * Sets up the shared AppLovin SDK for the mediation layer. configure writes flags, extra
 * parameters and user settings into the SDK's settings and reports whether the SDK is already
 * initialized. initializeOnce builds an initialization configuration and starts the SDK, returning
 * the value handed back from the SDK's completion listener. Both of these first reject parameters
 * whose sdk key or mediation name differ from lastConfig, unless the bypass flag is set. State is
 * shared across calls: initialized turns true only in the completion listener, and configure and
 * applyLoadingBehavior read it, while applyConsent, checkChildDirected and trackEvent use none of
 * it.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.utils.wrapCallback
import com.drabenex.xmediator.mediation.applovin.appLovin
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.weldedor.android.xmediator.core.api.ConsentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object AppLovinInitializer {
    /**
     * Serializes initializeSdk runs; the re-initialization check and the lastConfig write happen
     * before the lock is taken.
     */
    private val initMutex = Mutex()
    /**
     * Written only inside the SDK's completion listener and never reset here, so it records
     * whether this object has seen initialization finish.
     */
    private var initialized = false
    /**
     * Parameters of the latest initializeOnce call that passed the check; while null, any sdk key
     * or mediation name is accepted.
     */
    @JvmField
    var lastConfig: AppLovinInitParams? = null
    /**
     * Category for configure's warnings, replaced with params.categoryLogging on each configure
     * call that passes the re-init check.
     */
    var logTag: Category = Category.appLovin
        private set

    suspend fun initializeOnce(
        context: Context,
        params: AppLovinInitParams,
    ): Either<AdapterLoadError, Boolean> {
        // On a mismatch the error returns before lastConfig is written, so a rejected call never
        // becomes the new reference.
        checkReInitialization(params)?.let { return error(it) }
        // Recorded before the lock, so a concurrent second caller is compared against these params
        // while the first still waits on the SDK.
        lastConfig = params
        return initMutex.withLock { initializeSdk(context, params) }
    }

    fun checkChildDirected(privacy: Map<String, Any>): Either<AdapterLoadError, Unit> {
        // The value is turned into text and parsed, so only Boolean true or a case-insensitive
        // "true" string counts; a missing key gives null, which toBoolean maps to false.
        val raw = privacy["com_weldedor_xmediator_is_child_directed"]?.toString().toBoolean()
        if (raw) {
            return error(
                AdapterLoadError.RequestFailed(
                    100200,
                    "coppa_not_supported",
                    "Is child directed set to true but not supported by the network",
                )
            )
        }
        return success(Unit)
    }

    fun checkReInitialization(params: AppLovinInitParams): AdapterLoadError.ReInitialization? {
        // With the bypass flag the comparison is skipped, and initializeOnce then overwrites
        // lastConfig with these params.
        if (params.enableByPassInitValidation) return null
        val last = lastConfig
        // Example: last key K1 with name N against new key K2 with name N gives true; with no
        // earlier call, last is null and the result is null.
        val reInit = last != null &&
            (last.sdkKey != params.sdkKey ||
                last.mediationName != params.mediationName)
        return if (reInit) AdapterLoadError.ReInitialization else null
    }

    private suspend fun initializeSdk(
        context: Context,
        params: AppLovinInitParams,
    ): Either<AdapterLoadError, Boolean> {
        XMediatorLogger.debug(params.categoryLogging) { "AppLovin initialize" }
        // In test mode this may suspend on the IO dispatcher to read the advertising id before the
        // SDK instance is fetched.
        val config = buildConfiguration(context, params)
        val sdk = AppLovinSdk.getInstance(context)
        val startMs = SystemClock.elapsedRealtime()

        // The value handed to callback.resume in the SDK's completion listener is what this method
        // returns.
        return wrapCallback { callback ->
            sdk.initialize(config) {
                val tag = params.categoryLogging
                val elapsed = SystemClock.elapsedRealtime() - startMs
                XMediatorLogger.debug(tag) { "AppLovin initialized! in $elapsed ms" }

                // Set before resuming the caller; the reported value is still the SDK's own
                // isInitialized flag.
                initialized = true
                val value: Either<AdapterLoadError, Boolean> = success(sdk.isInitialized)
                callback.resume(value)
            }
        }
    }

    fun applyConsent(context: Context, tag: Category, privacy: Map<String, Any>) {
        // The consent call happens only when ac_vendor_id is a string that parses as an Int and
        // ConsentUtils gives a non-null answer; otherwise the partial message "Setting
        // setHasUserConsent of vendorId:" is still logged.
        val message = buildString {
            append("Setting setHasUserConsent of vendorId:")
            (privacy["ac_vendor_id"] as? String)?.toIntOrNull()?.let { vendorIdInt ->
                append(" $vendorIdInt")
                val setValue = ConsentUtils.hasAcConsent(vendorIdInt)
                if (setValue != null) {
                    append(" with value: $setValue")
                    AppLovinPrivacySettings.setHasUserConsent(setValue, context)
                }
            }
        }
        XMediatorLogger.debug(tag) { message }
        (privacy["com_drabenex_xmediator_do_not_sell"] as? Boolean)?.let { doNotSellBoolean ->
            XMediatorLogger.debug(tag) { "Setting doNotSell: $doNotSellBoolean" }
            // Only a real Boolean is applied; a string such as "true" fails the safe cast and is
            // ignored.
            AppLovinPrivacySettings.setDoNotSell(doNotSellBoolean, context)
        }
    }

    private suspend fun buildConfiguration(
        context: Context,
        params: AppLovinInitParams,
    ): AppLovinSdkInitializationConfiguration {
        // Empty unless isTest, so non-test runs register no test device ids.
        val testDeviceIds = fetchTestDeviceIds(context, params.isTest)
        val builder = AppLovinSdkInitializationConfiguration
            .builder(params.sdkKey)
            .setMediationProvider(params.mediationName)
            .setTestDeviceAdvertisingIds(testDeviceIds)

        // Optional values are set only when present, otherwise the builder keeps its defaults.
        params.versionName?.let { builder.setPluginVersion(it) }
        params.initializationAdUnits?.let { adUnits ->
            XMediatorLogger.debug(params.categoryLogging) { "AppLovin start initializing: ${adUnits.joinToString(", ")}" }
            builder.setAdUnitIds(adUnits.toList())
        }

        return builder.build()
    }

    private suspend fun fetchTestDeviceIds(context: Context, isTest: Boolean): List<String> {
        if (!isTest) return emptyList()
        return withContext(Dispatchers.IO) {
            // The lookup blocks, hence the IO dispatcher; a null id yields an empty list rather
            // than a null entry.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            listOfNotNull(adInfo.id)
        }
    }

    /** Applies the settings to the shared SDK instance and reports whether it is already initialized. */
    fun configure(params: AppLovinInitParams, context: Context): Either<AdapterLoadError, Boolean> {
        // Same check as initializeOnce, but configure never writes lastConfig, so it is compared
        // only against earlier initializeOnce parameters.
        checkReInitialization(params)?.let { return error(it) }
        logTag = params.categoryLogging
        val sdk = AppLovinSdk.getInstance(context)
        applyLoadingBehavior(sdk, params)
        applyExtraParams(sdk, params)
        // Test mode forces the creative debugger on whatever the creativeDebugger flag says.
        sdk.settings.setCreativeDebuggerEnabled(params.isTest || params.creativeDebugger)
        sdk.settings.setVerboseLogging(params.isVerbose)
        sdk.settings.setMuted(params.muteAds)
        sdk.settings.setShouldFailAdDisplayIfDontKeepActivitiesIsEnabled(false)
        params.userId?.let { sdk.settings.setUserIdentifier(it) }
        // With this flag the result reflects only whether this object saw the completion listener,
        // and the key and outside-init warnings are skipped.
        if (params.userSdkInitializedFlagDisabled) {
            return success(initialized)
        }
        if (sdk.sdkKey != null && sdk.sdkKey != params.sdkKey) {
            XMediatorLogger.warning(logTag) { "AppLovin SDK already uses a different sdk key: ${sdk.sdkKey}" }
        }
        if (!initialized && sdk.isInitialized) {
            XMediatorLogger.warning(logTag) { "AppLovin SDK was initialized outside of XMediator" }
        }
        return success(sdk.isInitialized)
    }

    private fun applyLoadingBehavior(sdk: AppLovinSdk, params: AppLovinInitParams) {
        if (params.enableBlackScreenFixes) {
            sdk.settings.setExtraParameter("enable_black_screen_fixes", "true")
        }
        val disableB2B = params.disableB2BAdUnitsString
        // b2b ad units are disabled only until initialized turns true; later configure calls no
        // longer send the parameter.
        if (!initialized && disableB2B != null) {
            XMediatorLogger.debug(params.categoryLogging) { "APPLOVIN disabling b2b ad units $disableB2B" }
            sdk.settings.setExtraParameter("disable_b2b_ad_unit_ids", disableB2B)
        }
    }

    private fun applyExtraParams(sdk: AppLovinSdk, params: AppLovinInitParams) {
        // An empty map is skipped, so nothing is logged; otherwise every entry is passed as an
        // extra parameter.
        params.extraParams
            .takeUnless { it.isEmpty() }
            ?.also { map ->
                XMediatorLogger.debug(params.categoryLogging) { "APPLOVIN extra params ${map.toList().joinToString { (k, v) -> "$k: $v" }}" }
            }
            ?.forEach { (key, value) ->
                sdk.settings.setExtraParameter(key, value)
            }
    }

    /** Hands an app event to the MAX SDK's event service, its custom properties as text. */
    fun trackEvent(context: Context, event: AppEvent) {
        // Missing properties become an empty map; each value is stringified, e.g. 3 becomes "3".
        val parameters = event.properties?.all.orEmpty().mapValues { (_, value) -> value.toString() }
        AppLovinSdk.getInstance(context).eventService.trackEvent(event.name, parameters)
    }
}
