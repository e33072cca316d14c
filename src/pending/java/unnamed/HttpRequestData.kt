package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Every property except coroutineContext is read from ti once, at construction.
 */
public class HttpRequestData(ti: RetryAttempt) : HttpRequest {

    public override val method: HttpMethod = ti.method

    public override val url: Url = ti.url.build()

    public override val attributes: ForwarderAlgorithm = ti.attributes

    public override val engine: ClockSource = ti.client.build()

    // This request has no call attached, so it has no coroutine context
    public override val coroutineContext: CoroutineContext
        get() = throw IllegalStateException("Call is not initialized")
}
