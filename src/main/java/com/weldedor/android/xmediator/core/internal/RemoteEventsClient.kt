package com.weldedor.android.xmediator.core.internal

/**
 * Sends event batches through EventsApi.
 */
internal class RemoteEventsClient(internal val api: EventsApi, internal val apiResponseHandler: ApiResponseHandler)
