/*
 * Bundles the MAX network's init settings into one immutable value. It also holds process-wide
 * mutable per-format flags in the companion object. Those flags live outside the constructor, so
 * equals, hashCode and copy ignore them. Every instance sees the same flag values.
 */
package unnamed

import com.drabenex.xmediator.core.utils.logging.Category

/**
 * The MAX network's init params, parsed from its partner params by MediationParamsFactory.
 */
data class AppLovinInitParams(
    val sdkKey: String,
    val userId: String?,
    val isTest: Boolean,
    val isVerbose: Boolean,
    val mediationName: String,
    val versionName: String?,
    val initializationAdUnits: Set<String>?,
    val categoryLogging: Category,
    val enableBlackScreenFixes: Boolean,
    val enableByPassInitValidation: Boolean,
    val muteAds: Boolean,
    val adaptersCanBeDisabled: Boolean,
    val adaptersCanBeNotInitialized: Boolean,
    val adaptersDisabled: Set<String>?,
    val disabledAdapterClassNames: Set<String>?,
    val userSdkInitializedFlagDisabled: Boolean,
    val disableB2BAdUnitsString: String?,
    val creativeDebugger: Boolean,
    val extraParams: Map<String, String>,
) {
    /**
     * Prints all nineteen constructor properties in declaration order. Absent nullable sets and
     * strings print as null, and extraParams prints as a map even when empty.
     */
    override fun toString(): String {
        return "AppLovinInitParams(sdkKey=$sdkKey, userId=$userId, isTest=$isTest, isVerbose=$isVerbose" +
            ", mediationName=$mediationName, versionName=$versionName" +
            ", initializationAdUnits=$initializationAdUnits, categoryLogging=$categoryLogging" +
            ", enableBlackScreenFixes=$enableBlackScreenFixes" +
            ", enableByPassInitValidation=$enableByPassInitValidation, muteAds=$muteAds" +
            ", adaptersCanBeDisabled=$adaptersCanBeDisabled" +
            ", adaptersCanBeNotInitialized=$adaptersCanBeNotInitialized, adaptersDisabled=$adaptersDisabled" +
            ", disabledAdapterClassNames=$disabledAdapterClassNames" +
            ", userSdkInitializedFlagDisabled=$userSdkInitializedFlagDisabled" +
            ", disableB2BAdUnitsString=$disableB2BAdUnitsString, creativeDebugger=$creativeDebugger" +
            ", extraParams=$extraParams)"
    }

    /**
     * Per-format "disable auto retries" flags the MAX adapters are built with.
     */
    companion object {
        @JvmField
        var appOpenFlag = false
        @JvmField
        var bannerFlag = false
        @JvmField
        var interstitialFlag = false
        @JvmField
        var nativeFlag = false
        @JvmField
        var rewardedFlag = false
    }
}
