/*
 * Single-method callback that turns an open HttpURLConnection into a response value and may throw
 * any Throwable.
 */
package unnamed

import java.net.HttpURLConnection

fun interface HttpConnectionHandler<ResponseType> {
        @Throws(Throwable::class)
        fun parse(connection: HttpURLConnection): ResponseType
    }
