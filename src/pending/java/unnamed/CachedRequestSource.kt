/*
 * Exposes another request as streaming content. Cookies come from the wrapped request, the channel
 * is built once on first use, and each createRequest call wraps a fresh channel from
 * contextProvider with the cache strategy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CachedRequestSource(
    @JvmField val request: RequestContent,
    @JvmField val contextProvider: () -> DataChannel,
    @JvmField val cacheStrategy: CacheStrategy,
    @JvmField val context: CoroutineContext,
) : RequestContent.Streaming() {

    @JvmField
    val lazyValue: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ChannelInitializer(this, 0))

    override val channel: ContentChannel
        get() = lazyValue.value as ContentChannel

    // The wrapped request's timeout is read, but never passed on.
    override val timeout: Long?
        get() {
            request.timeout
            return null
        }

    override val cookies: Cookies?
        get() = request.cookies

    override fun createRequest(): DataChannel {
        // contextProvider is called anew on every request, so no channel is shared.
        return cacheStrategy.wrap(contextProvider(), context)
    }
}
