/*
 * Presents another HttpRequest unchanged by forwarding its method, url, attributes, coroutine
 * context and headers to delegate.
 */
package unnamed

class DelegatingHttpRequest(call: ClientCall, val delegate: HttpRequest) : HttpRequest {
    override val method get() = delegate.method
    override val url get() = delegate.url
    override val attributes get() = delegate.attributes
    override val coroutineContext get() = delegate.coroutineContext

    override fun headers() = delegate.headers()
}
