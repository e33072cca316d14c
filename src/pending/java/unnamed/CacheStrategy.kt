package unnamed

import java.net.HttpURLConnection

/**
 * Holds the request to send on the network and the cached response to use; either may be null.
 */
class CacheStrategy(

    /**
     * The request to send on the network, or null if the network isn't used.
     */
    val networkRequest: Request?,

    /**
     * The cached response to return or validate, or null if no cache is used.
     */
    val cacheResponse: HttpResponse?
) {

    /**
     * Decides storability from the status code first, then from the no-store directives of both
     * request and response.
     */
    object Checker {

        /**
         * Returns true if `response` can be stored to later serve another request.
         */
        fun isCacheable(request: Request, response: HttpResponse): Boolean {
            when (response.code) {
                // These codes are cacheable by default and fall through to the no-store check
                // below.
                HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NOT_AUTHORITATIVE, HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_MULT_CHOICE, HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_GONE, HttpURLConnection.HTTP_REQ_TOO_LONG, HttpURLConnection.HTTP_NOT_IMPLEMENTED, 308, HttpURLConnection.HTTP_NOT_FOUND, HttpURLConnection.HTTP_BAD_METHOD -> {
                    // Cacheable unless a no-store directive forbids it.
                }
                // 302 and 307 need an Expires header, a max-age or a public or private directive
                // to be cached.
                HttpURLConnection.HTTP_MOVED_TEMP, 307 -> {
                    // Temporary redirects are cached only with an expiry or explicit caching directives.
                    if (response.headers.get("Expires") == null &&
                        response.cacheControl().maxAgeSeconds == -1 &&
                        !response.cacheControl().isPublic &&
                        !response.cacheControl().isPrivate
                    ) {
                        return false
                    }
                }
                else -> {
                    // Any other status code is never cached.
                    return false
                }
            }

            // A no-store on either side forbids storing, even for a cacheable code.
            return (!response.cacheControl().noStore
                    && !request.cacheControl().noStore)
        }

    }

}
