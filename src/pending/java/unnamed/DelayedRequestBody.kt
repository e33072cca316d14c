/*
 * Wraps a response body: content type comes from the delegate, and each openStream call builds a
 * fresh stream from the factory and transforms it within the parent job.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class DelayedRequestBody(
    private val delegate: ResponseBody2,
    private val lazyStreamFactory: () -> ReadableStream,
    private val responseBuilderFactory: StreamScope,
    private val parentJob: CoroutineContext
) : ResponseBody2.StreamBody() {
    /**
     * Built once on first source() call; NONE mode means concurrent first calls aren't
     * synchronized.
     */
    private val lazySource: Lazy<DefaultProvider> = lazy(LazyThreadSafetyMode.NONE) {
        delegate.source()
    }

    // The delegate's length doesn't apply to the transformed stream.
    override fun contentLength(): Long? = if (delegate.contentLength() != null) null else null

    override fun contentType(): ContentType? = delegate.contentType()

    override fun source(): DefaultProvider = lazySource.value

    override fun openStream(): ReadableStream =
        responseBuilderFactory.transform(
            lazyStreamFactory(),
            parentJob
        )
}
