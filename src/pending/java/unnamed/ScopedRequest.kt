/*
 * Builds a request whose scope settings are all read once from RequestParams when it is created.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ScopedRequest(
    override val request: AdRequest2,
    params: RequestParams
) : ScopedRequestBase() {
    override val coroutineContext: CoroutineContext = params.coroutineContext
    override val policy: TimeoutPolicy = params.policy
    override val primaryTarget: AdTarget = params.primaryTarget
    override val secondaryTarget: AdTarget = params.secondaryTarget
    override val listener: AdListenerRef = params.listener
    /**
     * Any fallback that is not a ReadableStream, including null, becomes ReadableStream.EMPTY.
     */
    override val fallback: ReadableStream = params.fallback as? ReadableStream ?: ReadableStream.EMPTY

    private val clock : ClockSource = params.clock
    /**
     * Returns the clock taken from params.
     */
    override val source: ClockSource
        get() = clock
}
