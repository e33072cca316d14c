/*
 * Retries a plugin's initialization with exponential backoff inside a coroutine: each attempt
 * waits, calls initializePlugin with the stored settings, and on success calls onPluginCreated and
 * returns. If a bounded retry budget runs out, it logs a warning and removes the plugin from its
 * store by network name.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PluginRetryJob(
    private val maxRetries: Int,
    private val plugin: PluginInitializer,
    private val context: Any,
    private val context2: Context,
    private val pluginConfig: PluginConfiguration,
    private val loadTimeoutMs: Long,
    private val timestampSet: Set<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // maxRetries < 0 means unlimited retries; otherwise at most 10
        val isUnlimited = maxRetries < 0
        // A maxRetries of 0 skips the loop entirely, so the plugin is removed without any attempt;
        // in unlimited mode the 10 is used only in log messages.
        val effectiveMaxRetries = if (isUnlimited) 10 else maxRetries.coerceAtMost(10)
        var retryCount = 0

        // In unlimited mode this condition stays true, so only a success or coroutine cancellation
        // ends the loop.
        while (isUnlimited || retryCount < effectiveMaxRetries) {
            retryCount++
            val delayMs = min(
                1000L * (1L shl minOf(retryCount - 1, 30)),
                MAX_BACKOFF_MS,
            ) // 2^i seconds

            // The delay is 1000 ms times 2^(retryCount-1), with the shift capped at 30 to keep it
            // in range: attempts 1 to 5 wait 1, 2, 4, 8 and 16 s, and attempt 6 would wait 32 s
            // but is cut to 30 s.
            XMediatorLogger.debug(Category.plugin) {
                retryLogMessage(retryCount, isUnlimited, maxRetries, delayMs, pluginConfig)
            }

            // The wait comes before each attempt, including the first.
            delay(delayMs)

            val result = plugin.initializePlugin(
                adTypeSettings = context,
                context = context2,
                params = pluginConfig.params,
                timeoutMs = loadTimeoutMs,
                timeStampSet = timestampSet
            )

            if (result.isFailure) {
                XMediatorLogger.info(Category.plugin) {
                    failureLogMessage(retryCount, pluginConfig, result)
                }
            } else {
                plugin.onPluginCreated(context)
                return
            }
        }

        // Reached only when retries are bounded.
        XMediatorLogger.warning(Category.plugin) {
            exhaustedLogMessage(effectiveMaxRetries, pluginConfig)
        }

        // Clean up this plugin from tracking maps

        plugin.store.removePlugin(plugin.networkName)
    }

    companion object {
        private const val MAX_BACKOFF_MS = 30_000L
        private fun retryLogMessage(
            retryCount: Int,
            isUnlimited: Boolean,
            maxRetries: Int,
            delayMs: Long,
            pluginConfig: PluginConfiguration,
        ): String {
            return "Plugin retry #$retryCount${if (isUnlimited) " (unlimited, capped at 10)" else "/$maxRetries"} in ${delayMs}ms: ${pluginConfig.className}"
        }

        private fun failureLogMessage(
            retryCount: Int,
            pluginConfig: PluginConfiguration,
            result: Result<*>,
        ): String {
            return "Plugin retry #$retryCount failed: ${pluginConfig.className} (${result.exceptionOrNull()?.message})"
        }

        private fun exhaustedLogMessage(effectiveMaxRetries: Int, pluginConfig: PluginConfiguration): String {
            return "Plugin initialization failed after $effectiveMaxRetries retries: ${pluginConfig.className}"
        }
    }
}
