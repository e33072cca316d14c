/*
 * Presents an HttpRequest whose body, attributes, coroutine context, method and url are each read
 * from the delegate on every access rather than stored here.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ForwardingRequest(context: RequestContext, private val delegate: HttpRequest) : HttpRequest {
    override val body: DefaultProvider
        get() = delegate.body
    override val attributes: KeyValueStore
        get() = delegate.attributes
    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext
    override val method: HttpMethod
        get() = delegate.method
    override val url: HttpUrl
        get() = delegate.url

}
