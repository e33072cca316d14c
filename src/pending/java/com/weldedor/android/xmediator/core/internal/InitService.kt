package com.weldedor.android.xmediator.core.internal

/**
 * Requests the init response through the init API, with the fallback resolver, the init signals and
 * the response handler.
 */
internal class InitService(
    private val initApi: InitializationApi,
    private val initConfigRepository: InitFallbackResolver,
    private val initSignalsBuilder: InitSignalsBuilder,
    private val apiResponseHandler: ApiResponseHandler,
    private val connectionInfoProvider: ConnectionInfoProvider,
)
