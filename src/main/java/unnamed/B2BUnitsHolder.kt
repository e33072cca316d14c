package unnamed

import com.drabenex.xmediator.core.utils.logging.Category

data class B2BUnitsHolder(
    val sdkKey: String,
    val userId: String?,
    val isTest: Boolean,
    val isVerbose: Boolean,
    val mediationName: String,
    val versionName: String?,
    val initializationAdUnits: Set<Any>?,
    val categoryLogging: Category,
    val enableBlackScreenFixes: Boolean,
    val enableByPassInitValidation: Boolean,
    val muteAds: Boolean,
    val adaptersCanBeDisabled: Boolean,
    val adaptersCanBeNotInitialized: Boolean,
    val adaptersDisabled: Set<Any>?,
    val disabledAdapterClassNames: Set<Any>?,
    val userSdkInitializedFlagDisabled: Boolean,
    val disableB2BAdUnitsString: String?,
    val creativeDebugger: Boolean,
    val extraParams: Map<Any?, Any?>,
) {
    /**
     * Uses a different label from the class name and lists every constructor field in declaration
     * order. Update it when fields change.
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

    companion object {
        @JvmField
        var flagT = false
        @JvmField
        var flagU = false
        @JvmField
        var flagV = false
        @JvmField
        var flagW = false
        @JvmField
        var flagX = false
    }
}
