/*
 * Resolves one phase by passing the request, its phase and its parameters to the wrapped source.
 */
package com.weldedor.android.xmediator.core.internal

internal class WaterfallResolveLambda(
    private val resolver: CircuitBreakerWaterfallSource,
    private val request: PhaseRequest
) {
    suspend operator fun invoke() = resolver.source.resolve(
        request,
        request.phase(),
        request.parameters()
    )
}
