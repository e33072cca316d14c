/*
 * Groups several helpers: a hook that adds an interceptor phase to a pipeline, two state markers,
 * a continuation resume routine, a size and step check, and a file writer. The resume routine
 * hands a dispatched continuation to its dispatcher, or runs or queues it on the thread's event
 * loop when the dispatcher is unconfined.
 */
package unnamed

import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

object ObservableContentPlugin : HookCallback {

    override fun onHook(environment: Environment2, lambda: SuspendLambda) {
        val mcobserver = lambda as SuspendFunction3<*, *, *>
        val observableContentPhase = EventKey("ObservableContent")
        val pipeline = environment.pipeline
        // The new phase goes right after the base phase, so its interceptor runs after the base
        // phase's interceptors.
        pipeline.insertPhaseAfter(
            Events.basePhase,
            observableContentPhase
        )
        pipeline.addInterceptor(observableContentPhase, BatchSettings(mcobserver, null))
    }

    @JvmField
    val UNDEFINED_SYMBOL = StateValue("UNDEFINED")

    @JvmField
    val REUSABLE_CLAIMED_SYMBOL = StateValue("REUSABLE_CLAIMED")

    /**
     * Resumes this continuation with [value]. A dispatched continuation goes through its dispatcher,
     * or runs in place on the thread's event loop when its dispatcher is unconfined.
     */
    @JvmStatic
    fun ContinuationCallback.dispatchResume(value: Any?) {
        if (this is DispatchedContinuation) {
            val dispatcher = dispatcher
            val continuation = continuation
            val state = CompletionStateUtils.toState(value)
            continuation.context
            // Any dispatcher other than the unconfined one gets the stored state with resume mode
            // 1, takes this continuation as its task, and the method returns at once.
            if (dispatcher !is UnconfinedDispatcher) {
                this.state = state
                resumeMode = 1
                dispatcher.dispatch(continuation.context, this)
                return
            }
            val flagEnabled = ConcurrencyFlag.enabled
            val eventLoop = ThreadLocalEventLoop.eventLoop()
            // An event loop already in use queues the continuation instead of running it nested
            if (eventLoop.useCount >= 4294967296L) {
                this.state = state
                resumeMode = 1
                eventLoop.dispatchUnconfined(this)
                return
            }
            // Marks the loop as in use, and each path below decrements the count once.
            eventLoop.incrementUseCount(true)
            try {
                val job = continuation.context[CoroutineJob.Key.INSTANCE]
                // A job that is no longer active makes the continuation resume with the job's
                // cancellation exception instead of the value.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    if (state is CompletedWithCancellation) {
                        throw NullPointerException()
                    }
                    resumeWith(ResultValue.Failure(cause))
                } else {
                    val context: CoroutineContext = continuation.context
                    // The thread context is switched for the resume, and finally restores it even
                    // when resumeWith throws.
                    val oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement)
                    try {
                        continuation.resumeWith(value)
                    } finally {
                        ThreadContextUtils.restoreThreadContext(context, oldValue)
                    }
                }
                // Drains unconfined work queued during this resume before the loop is released.
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (e: Throwable) {
                // Errors from the resume or the drain go to handleFatalException, and finally
                // still lowers the use count.
                try {
                    handleFatalException(e, null)
                } finally {
                    eventLoop.decrementUseCount(true)
                }
                return
            }
            eventLoop.decrementUseCount(true)
            return
        }
        // A continuation that is not dispatched resumes directly on the current thread.
        resumeWith(value)
    }

    /**
     * Fails unless both size and step are greater than zero.
     */
    @JvmStatic
    fun requireSizeAndStep(size: Int, step: Int) {
        if (size > 0 && step > 0) {
            return
        }
        // Size 0 with step 3 gives the two-value message. Size 0 with step 0 gives the size-only
        // message, because equal values are named once.
        Requirements.fail(
            if (size != step) IntMessageFormatter.format(size, step, "Both size ", " and step ", " must be greater than zero.")
            else SingleIntMessageFormatter.format(size, "size ", " must be greater than zero.")
        )
    }

    /**
     * The write task runs in a coroutine named file-writer on the IO dispatcher, and the caller
     * gets the channel right away.
     */
    @JvmStatic
    fun openFileWriter(file: File): ByteWriteChannel {
        val io: CoroutineDispatcher = Dispatchers.IO
        return ChannelCoroutines.launch(GlobalScope, CoroutineName("file-writer") + io, FileWriteTask(file, null)).channel
    }

}
