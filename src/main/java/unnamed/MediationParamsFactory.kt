/*
 * Turns an untyped partner-params map into AppLovinInitParams, or into an InvalidConfiguration
 * error when the sdk key is missing or is not a string. Every other field is read leniently with
 * one of three local readers, so a value of the wrong type becomes null, false or an empty map
 * instead of failing.
 */
package unnamed

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.logging.Category

/**
 * Reads the MAX network's init params from its partner params. "sdk_key" is required; switches
 * count when their "adapter_max_" key is present (as AdUtils.applyFlags reads them), values come
 * from the snake-case key of their field; "test" and "adapter_user_id" are what the SDK adds.
 */
object MediationParamsFactory {

    fun createMediationParams(
        mediationName: String,
        versionName: String?,
        category: Category,
        parameters: Map<String, Any>,
    ): Either<AdapterLoadError, AppLovinInitParams> {
        val sdkKey = parameters["sdk_key"] as? String ?: return error(AdapterLoadError.InvalidConfiguration)
        // Counts presence only, so adapter_max_black_screen_fixes mapped to false still yields
        // true.
        fun flag(name: String) = parameters.containsKey("adapter_max_$name")
        // Parses the value's text ignoring case: true or "TRUE" give true, while "yes" or a
        // missing key give false.
        fun bool(key: String) = parameters[key]?.toString().toBoolean()
        // A list such as ["a", 1, "a"] becomes {"a", "1"}; a value that is not a collection, such
        // as one comma-separated string, gives null.
        fun strings(key: String) = (parameters[key] as? Collection<*>)?.map { it.toString() }?.toSet()
        // Extra params that are not a map become an empty map; keys and values are turned into
        // strings, so a null value becomes "null".
        return success(
            AppLovinInitParams(
                sdkKey = sdkKey,
                userId = parameters["adapter_user_id"] as? String,
                isTest = bool("test"),
                isVerbose = bool("verbose"),
                mediationName = mediationName,
                versionName = versionName,
                initializationAdUnits = strings("initialization_ad_units"),
                categoryLogging = category,
                enableBlackScreenFixes = flag("black_screen_fixes"),
                enableByPassInitValidation = flag("bypass_init_validation"),
                muteAds = bool("mute_ads"),
                adaptersCanBeDisabled = flag("adapters_can_be_disabled"),
                adaptersCanBeNotInitialized = flag("adapters_can_be_not_initialized"),
                adaptersDisabled = strings("adapters_disabled"),
                disabledAdapterClassNames = strings("disabled_adapter_class_names"),
                userSdkInitializedFlagDisabled = flag("user_sdk_initialized_flag_disabled"),
                disableB2BAdUnitsString = parameters["disable_b2b_ad_units"] as? String,
                creativeDebugger = bool("creative_debugger"),
                extraParams = (parameters["extra_params"] as? Map<*, *>).orEmpty()
                    .entries.associate { (key, value) -> key.toString() to value.toString() },
            )
        )
    }
}
