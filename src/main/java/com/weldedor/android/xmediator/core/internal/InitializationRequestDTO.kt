/*
 * Holds the body of an initialization request for Gson. Each @SerializedName fixes a property's
 * JSON key, so renaming a Kotlin property leaves the wire name unchanged.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * The first nine properties are required, while the last six are nullable, so a request can be
 * built without them.
 */
internal data class InitializationRequestDTO(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("app")
    val app: AppInfoDTO,
    @SerializedName("sdk")
    val sdk: SdkInfoDto,
    @SerializedName("test")
    val test: Boolean,
    @SerializedName("verbose")
    val verbose: Boolean,
    @SerializedName("device")
    val device: DeviceDTO,
    @SerializedName("app_status")
    val appStatus: AppStatusDto,
    @SerializedName("user_properties")
    val userProperties: UserPropertiesDto,
    @SerializedName("consent")
    val consentInformation: ConsentDto,
    @SerializedName("lts")
    val lifeTimeScopeDto: CacheStatsDto?,
    @SerializedName("cmp_result")
    val cmpAutomationResult: CmpAutomationResult?,
    @SerializedName("tfs")
    val behavioralStatsReportTimeSeries: List<PurchaseStats>?,
    @SerializedName("lss")
    val lastSessionsReport: List<SessionReportDto>?,
    @SerializedName("debugging")
    val debugging: DebuggingDto?,
    @SerializedName("context")
    val userContext: UserContextDto?,
)
