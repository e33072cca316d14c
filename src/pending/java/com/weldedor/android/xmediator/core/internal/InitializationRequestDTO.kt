package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.google.gson.annotations.SerializedName
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.Debugging

/**
 * Body of the initialization request. The SerializedName values are the JSON keys sent, so
 * changing one changes the payload. Kotlin property names can be renamed freely. Only the last six
 * fields accept null.
 */
internal data class InitializationRequestDTO(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("app")
    val app: AppInfoDTO,
    @SerializedName("sdk")
    val sdk: SdkInfo,
    @SerializedName("test")
    val test: Boolean,
    @SerializedName("verbose")
    val verbose: Boolean,
    @SerializedName("device")
    val device: DeviceDTO,
    @SerializedName("app_status")
    val appStatus: AppStatus,
    @SerializedName("user_properties")
    val userProperties: UserProperties,
    @SerializedName("consent")
    val consentInformation: ConsentInformation,
    @SerializedName("lts")
    val lifeTimeScopeDto: LifetimeScopeDto?,
    @SerializedName("cmp_result")
    val cmpAutomationResult: CmpAutomationResult?,
    @SerializedName("tfs")
    val behavioralStatsReportTimeSeries: List<BehavioralStatsReport>?,
    @SerializedName("lss")
    val lastSessionsReport: List<SessionReport>?,
    @SerializedName("debugging")
    val debugging: Debugging?,
    @SerializedName("context")
    val userContext: UserContextDto?,
)
