/*
 * Sends one demand query through the handler's retry policy once connectivity is available,
 * attaching the current user context when there is one.
 */
package com.weldedor.android.xmediator.core.internal

internal class RetryDemandLookup(
    private val source: InitService,
    private val request: InitializationRequest,
) {

    suspend fun lookup(): InitResponseDTO? {
        // This suspends first, so the query is built only after connectivity has been awaited.
        source.awaitConnectivity()
        val retryPolicy = source.initApi
        // Attach the current user context, if any, to the query
        val userContext = source.userContextRepository?.current()?.let { context ->
            UserContextDto(
                context.values.map {
                    UserContextItemDto(
                        encoding = it.encoding,
                        version = it.version,
                        hash = it.hash,
                        data = it.data
                    )
                }
            )
        }
        // userContext is null when there is no provider or it has no current context.
        val result = retryPolicy.find(request.toDto(userContext))
        return result
    }
}
