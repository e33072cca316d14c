/*
 * Holds a mutable user agent string for an HTTP client, with a fixed default.
 */
package unnamed

public class HttpClientConfig(@Suppress("UNUSED_PARAMETER") mask: Int) {

    public var userAgent: String = "Ktor http-client"

    public constructor() : this(0)
}
