/*
 * Sends one demand query through the handler's retry policy once connectivity is available,
 * attaching the current user context when there is one.
 */
package com.weldedor.android.xmediator.core.internal

class RetryDemandLookup(
    private val source: InitRetryHandler,
    private val request: DemandRequest,
) {

    suspend fun lookup(): Any? {
        // This suspends first, so the query is built only after connectivity has been awaited.
        source.awaitConnectivity()
        val retryPolicy = source.retryPolicy
        // Attach the current user context, if any, to the query
        val userContext = source.userContextProvider?.current()?.let { context ->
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
        val result = retryPolicy.find(request.toDemandQuery(userContext))
        return result
    }
}
