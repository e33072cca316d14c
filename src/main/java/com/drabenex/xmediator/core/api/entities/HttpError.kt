/*
 * Request failures, each with readable message text.
 */
package com.drabenex.xmediator.core.api.entities

sealed class HttpError(val message: String) {

    object SocketTimeout : HttpError("Socket timeout")

    class Unexpected(message: String) : HttpError(message)
}
