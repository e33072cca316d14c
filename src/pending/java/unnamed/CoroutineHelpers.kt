/*
 * Launches coroutines by merging a holder's context with an extra context, tagging it with a fresh
 * CoroutineId when debugging is on, and adding the default dispatcher when no interceptor is
 * present, before starting a UnitDeferredJob. It also closes resources without losing a primary
 * exception, wraps enum arrays in EnumEntryList, and implements Dismissible with zero retries and
 * a no-op retry.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineHelpers : Dismissible {
    @JvmStatic
    fun launchCoroutine(
        scope: CoroutineContextHolder,
        context: CoroutineContext = EmptyCoroutineContext,
        function: Function2<*, *, *>
    ): UnitDeferredJob {
        val enabled = CoroutineSchedulerConfig.enabled
        val debuggedContext = scope.getCoroutineContext().plus(context)
        // Each launch takes the next counter value, so every debugged coroutine gets a distinct
        // id.
        val datadogTrackedContext = if (DebugFlags.enabled) {
            debuggedContext.plus(CoroutineId(DebugFlags.counter.incrementAndGet()))
        } else {
            debuggedContext
        }
        val defaultDispatcher = DispatcherDefaults.defaultDispatcher
        // Fall back to the default dispatcher when the combined context has no interceptor
        val newContext = if (debuggedContext !== defaultDispatcher &&
            debuggedContext.get(ContinuationInterceptor.Key) == null
        ) {
            datadogTrackedContext.plus(defaultDispatcher)
        } else {
            datadogTrackedContext
        }
        val standaloneCoroutine = UnitDeferredJob(newContext, true)
        standaloneCoroutine.start(CoroutineStart2.DEFAULT, standaloneCoroutine, function)
        return standaloneCoroutine
    }

    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        // With no earlier failure, an exception from close propagates unchanged; otherwise it is
        // handed to closeFinallyCommon together with the original cause.
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            PlatformUtils.closeFinallyCommon(cause, closeException)
        }
    }

    @JvmStatic
    fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntryList<E> = EnumEntryList(entries)

    /**
     * Reports zero retries, which matches retry doing nothing.
     */
    override fun getRetryCount(): Int = 0

    override fun retry() {
        // no-op
    }

}
