/*
 * Performs one blocking HttpURLConnection request. It returns an HttpResult with the processed
 * body, status code and headers, or an HttpFailure with the error text and the last known code.
 * Fixed default headers are set first, then the config entries, and a body is written only for
 * POST, PUT or PATCH. Coroutine cancellation is rethrown, and an opened connection is disconnected
 * in every case.
 */
package unnamed

import android.webkit.WebSettings
import java.io.InputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> httpRequestTask(
    url: String,
    cacheConfig: CacheConfig,
    httpMethod: String,
    context: ContextHolder,
    body: String?,
    processBlock: suspend (InputStream) -> T,
): Any {
    val code = MutableInt()
    return try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.apply {
                this.instanceFollowRedirects = cacheConfig.enabled
                this.readTimeout = cacheConfig.timeoutMs
                this.connectTimeout = cacheConfig.maxEntries
                this.requestMethod = httpMethod

                if (httpMethod == "PATCH") {
                    this.requestMethod = "POST" // Set the request method to POST
                    this.setRequestProperty("X-HTTP-Method-Override", "PATCH") // Add custom header to override the request method
                }

                this.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent(context.context))
                this.setRequestProperty("Accept", "*/*")
                this.setRequestProperty("Accept-Language", "en-us")

                // Entries are set after the defaults, so an entry named Accept, for example,
                // replaces the default value.
                for ((key, value) in cacheConfig.entries) {
                    this.setRequestProperty(key, value)
                }

                if ((httpMethod == "POST" || httpMethod == "PUT" || httpMethod == "PATCH") && body != null) {
                    val bytes = body.toByteArray(charset = Charsets.UTF_8)
                    // The length is the UTF-8 byte count, not the string length: "é" is one char
                    // but two bytes.
                    this.setFixedLengthStreamingMode(bytes.size)
                    this.doOutput = true
                    OutputStreamWriter(this.outputStream, Charsets.UTF_8).use {
                        it.write(body)
                    }
                }

                this.contentLengthLong
            }
            val responseCode = connection.responseCode
            // inputStream throws IOException for a status of 400 or above. For a 404, finally
            // stores 404 and the catch returns an HttpFailure with that code.
            val data = processBlock(connection.inputStream)
            val headers = connection.headerFields

            HttpResult(data, responseCode, headers)
        } finally {
            // Saves the status for the catch block; runCatching keeps the previous value if
            // reading it fails, so a failure before any response leaves MutableInt's starting
            // value.
            code.value = runCatching { connection.responseCode }.getOrDefault(code.value)
            connection.disconnect()
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not turned into an HttpFailure.
        throw e
    } catch (e: Exception) {
        // Any other exception, including one thrown by processBlock, becomes an HttpFailure with the
        // exception text and the last response code.
        HttpFailure("$e", code.value)
    }
}
