/*
 * Bundles one session's identifiers, app, SDK, device, user, consent, error, cache, A/B test and
 * pricing data into a single immutable object. Each field is tagged by cb6 with a snake_case key.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * appStatus, device, lts, abTests and context may be null, and all the other fields are required.
 */
internal class SessionPayload(
    @SerializedName("session_id")
    private val sessionId: String,
    @SerializedName("app")
    private val app: AppInfoDTO,
    @SerializedName("sdk")
    private val sdk: SdkInfoDto,
    @SerializedName("app_status")
    private val appStatus: AppStatusDto?,
    @SerializedName("user_properties")
    private val userProperties: UserPropertiesDto,
    @SerializedName("test")
    private val test: Boolean,
    @SerializedName("verbose")
    private val verbose: Boolean,
    @SerializedName("device")
    private val device: DeviceDTO?,
    @SerializedName("error_details")
    private val errorDetails: ErrorReport,
    @SerializedName("consent")
    private val consent: ConsentDto,
    @SerializedName("lts")
    private val lts: CacheStatsDto?,
    @SerializedName("ab_tests")
    private val abTests: List<ABTest>?,
    @SerializedName("context")
    private val context: UserContextDto?,
)
