package com.weldedor.android.xmediator.core.internal

/**
 * [WaterfallService] over a waterfall API client, mapping and handling its responses.
 */
internal class DefaultWaterfallService(
    private val apiClient: WaterfallApiClient,
    private val responseMapper: JsonResponseMapper,
    private val apiResponseHandler: ApiResponseHandler,
    private val connectionInfoProvider: ConnectionInfoProvider,
) : WaterfallService
