/*
 * Process-wide entry point for logging, whose level helpers pass lazy message lambdas to the
 * current LoggerService. Until startup, a NotInitializedLoggerService receives the calls.
 * Whichever of startWith or startWithInitFailed runs first swaps in a DefaultLoggerService,
 * replaying the cached entries, or a DisabledLoggerService. The AtomicBoolean turns every later
 * start call into a no-op.
 */
package com.drabenex.xmediator.core.utils.logging

import androidx.annotation.VisibleForTesting
import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration
import com.drabenex.xmediator.core.utils.logging.service.DefaultLoggerService
import com.drabenex.xmediator.core.utils.logging.service.DisabledLoggerService
import com.drabenex.xmediator.core.utils.logging.service.LoggerService
import com.drabenex.xmediator.core.utils.logging.service.NotInitializedLoggerService
import java.util.concurrent.atomic.AtomicBoolean

object XMediatorLogger {

    private val notInitializedLoggerService = NotInitializedLoggerService()

    private var instance: LoggerService = notInitializedLoggerService
    /**
     * Guards both start functions so that only the first call wins; clear() does not reset this
     * flag.
     */
    private val initialized = AtomicBoolean(false)

    @JvmName("debug")
    fun debug(
        category: Category = Category.default,
        message: () -> String
    ) {
        instance.log(
            null, category, Level.DEBUG, message
        )
    }

    @JvmName("info")
    fun info(
        category: Category = Category.default,
        message: () -> String
    ) {
        instance.log(
            null, category, Level.INFO, message
        )
    }

    @JvmName("warning")
    fun warning(
        category: Category = Category.default,
        message: () -> String
    ) {
        instance.log(
            null, category, Level.WARN, message
        )
    }

    @JvmName("error")
    fun error(
        category: Category = Category.default,
        message: () -> String
    ) {
        instance.log(
            null, category, Level.ERROR, message
        )
    }

    /**
     * Test hook that clears the current service and falls back to the not-initialized one, leaving
     * the initialized flag set.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    internal fun clear() {
        instance.clear()
        instance = notInitializedLoggerService
    }

    internal suspend fun startWith(
        test: Boolean,
        verbose: Boolean,
        config: LoggersConfiguration,
    ) {
        // The flag is flipped before init runs, so any concurrent or later start call skips this
        // block entirely.
        if (initialized.compareAndSet(false, true)) {
            // init() is awaited inside also, so instance is assigned only after it returns.
            instance = DefaultLoggerService(
                test,
                verbose,
                config
            ).also { it.init() }

            // Replay the logs cached before initialization
            notInitializedLoggerService.cacheLogger.cache.forEach {
                // Each cached entry is passed with its own recorded timestamp rather than the
                // replay time.
                instance.log(
                    it.timestamp, it.category, it.level, it.message
                )
            }
            // The cache is emptied only after every entry has been replayed.
            notInitializedLoggerService.clear()
        }
    }

    internal fun startWithInitFailed() {
        if (initialized.compareAndSet(false, true)) {
            instance = DisabledLoggerService()
            // On failed initialization the cached entries are discarded rather than replayed.
            notInitializedLoggerService.clear()
        }
    }
}
