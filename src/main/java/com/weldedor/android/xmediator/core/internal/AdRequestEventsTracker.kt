package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

/**
 * Tracks ad request events and sends them through [AdEventsApi] with the device, consent and
 * session context of each request.
 */
internal class AdRequestEventsTracker(
    private val scope: CoroutineScope,
    private val deviceStateProvider: DeviceStateProvider,
    private val deviceContextProvider: DeviceContextProvider,
    private val consentHeadersProvider: ConsentHeadersProvider,
    private val adEventsApi: AdEventsApi,
    private val appDetails: ServiceRepository,
    private val mediationStateProvider: MediationStateProvider,
    private val sessionManager: SessionManager,
    private val consentProvider: ConsentProvider,
    private val adLoadListener: AdLoadListener,
    private val isTest: Boolean,
    private val isVerbose: Boolean,
    private val deviceData: DeviceDataProvider,
    private val userDataRepository: UserDataRepository,
    private val apiResponseHandler: ApiResponseHandler,
)
