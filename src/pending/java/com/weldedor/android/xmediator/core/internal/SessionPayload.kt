/*
 * Bundles one session's identifiers, app, SDK, device, user, consent, error, cache, A/B test and
 * pricing data into a single immutable object. Each field is tagged by cb6 with a snake_case key.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.cb6

/**
 * appStatus, device, lts, abTests and context may be null, and all the other fields are required.
 */
internal class SessionPayload(
    @cb6("session_id")
    private val sessionId: String,
    @cb6("app")
    private val app: AppInfoDTO,
    @cb6("sdk")
    private val sdk: SdkInfoDto,
    @cb6("app_status")
    private val appStatus: AppStatusDto?,
    @cb6("user_properties")
    private val userProperties: UserPropertiesDto,
    @cb6("test")
    private val test: Boolean,
    @cb6("verbose")
    private val verbose: Boolean,
    @cb6("device")
    private val device: DeviceDto?,
    @cb6("error_details")
    private val errorDetails: ErrorReport,
    @cb6("consent")
    private val consent: ConsentDto,
    @cb6("lts")
    private val lts: CacheStatsDto?,
    @cb6("ab_tests")
    private val abTests: List<ABTest>?,
    @cb6("context")
    private val context: PricingContext?,
)
