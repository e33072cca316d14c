/*
 * Batches messages and posts them to a remote HTTP endpoint. log hands each message to the
 * LogScope channel, and a coroutine started at construction wakes every second, flushes that scope
 * and posts any non-empty batch as newline-joined plain text. Exceptions reaching the handler are
 * discarded.
 */
package com.drabenex.xmediator.core.utils.logging.loggers

import com.weldedor.android.xmediator.core.internal.LogMessage
import com.weldedor.android.xmediator.core.internal.LogScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

class PapertrailLogger(
    private val host: String,
    private val token: String,
    okHttpClient: OkHttpClient,
) {
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val scope = LogScope(coroutineScope)
    /**
     * Retrofit needs a base URL that ends in a slash, so one is appended when it is missing.
     */
    private val api = Retrofit.Builder()
        .baseUrl(if(!host.endsWith("/")) "$host/" else host)
        .client(okHttpClient)
        .build()
        .create(PapertrailApi::class.java)

    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    init {
        // Periodically sends the buffered messages in one request
        val sendTicker = ticker(SEND_LOGS_INTERVAL_MILLIS)
        coroutineScope.launch(exceptionHandler) {
            for (tick in sendTicker) {
                val logs = scope.flush()
                if (logs.isNotEmpty()) {
                    try {
                        sendLogs(logs)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // A failed batch is skipped so later batches are still sent
                    }
                }
            }
        }
    }

    suspend fun log(message: String) {
        scope.channel.send(LogMessage(message))
    }

    private suspend fun sendLogs(logs: List<String>) {
        // For example, messages a, b and c become a three-line body with one message per line.
        val body = logs.joinToString("\n").toRequestBody("text/plain".toMediaType())
        // The host, minus any trailing slash, is passed as the per-call URL, so the slash added
        // for the base URL never reaches the request.
        api.postLogs(if (host.endsWith("/")) host.removeSuffix("/") else host, token, body)
    }

    companion object {
        private const val SEND_LOGS_INTERVAL_MILLIS = 1_000L
    }
}
