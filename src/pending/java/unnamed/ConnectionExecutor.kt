/*
 * Runs a response handler on an open HTTP connection and turns timeout failures into a
 * connect-timeout exception. Socket timeouts, and connect failures whose message contains "timed
 * out", are wrapped with the call URL and the configured connect timeout. Every other throwable is
 * rethrown unchanged.
 */
package unnamed

import io.ktor.client.network.sockets.ConnectTimeoutException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import kotlinx.coroutines.yield

object ConnectionExecutor {
    @JvmStatic
    suspend fun invokeConnection(
        clientResponse: HttpURLConnection,
        callData: CallData,
        handler: HttpResponseHandler
    ): Any? {
        try {
            return handler.invoke(clientResponse)
        } catch (throwable: Throwable) {
            // yield throws here if the coroutine was cancelled, so cancellation takes priority
            // over classifying the original error.
            yield()

            // The match is case-sensitive, so a message containing "Timed out" is rethrown as is.
            val needRethrow = throwable is SocketTimeoutException ||
                (throwable is ConnectException && throwable.message?.contains("timed out", ignoreCase = false) == true)

            val newThrowable = if (needRethrow) {
                // With no timeout configuration on the call, the message reports the timeout as
                // unknown.
                val timeoutConfiguration = callData.attributes.getOrNull(EngineCapabilities.key)
                    ?.get(TimeoutCapability.key) as TimeoutConfiguration?
                ConnectTimeoutException(
                    "Connect timeout has expired " +
                        "[url=${callData.url}, connect_timeout=${
                            timeoutConfiguration?.connectTimeoutMillis ?: "unknown"
                        } ms]",
                    throwable
                )
            } else throwable

            throw newThrowable
        }
    }
}
