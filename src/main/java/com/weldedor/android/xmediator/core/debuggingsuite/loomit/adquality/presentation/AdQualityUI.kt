package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.presentation

/**
 * The ad quality screen: not yet read, disabled, or the ad quality partner with its versions,
 * test mode and integration tools.
 */
internal sealed class AdQualityUI {
    object NotInitialized : AdQualityUI()

    object Disabled : AdQualityUI()

    data class Enabled(
        val networkVersion: String,
        val sdkVersion: String,
        val adapterVersion: String,
        val testMode: AdQualityTestModeUI,
        val integrationTools: List<IntegrationTool>,
        val integrationMessage: String?,
    ) : AdQualityUI()
}

/**
 * The test mode row: its state and, when the user can change it, the action and a note.
 */
internal data class AdQualityTestModeUI(
    val label: String,
    val actionLabel: String?,
    val actionSupportingText: String?,
)

/**
 * What the ad quality screen observes and calls.
 */
internal interface AdQualityContract {
    val adQualityUI: kotlinx.coroutines.flow.Flow<AdQualityUI>
    fun toggleTestModeOverride()
    fun onCleared()
}
