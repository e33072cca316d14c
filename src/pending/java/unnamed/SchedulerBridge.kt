/*
 * Service names and lookups come straight from storage. logMessage and close do nothing, and
 * errors go to AdUnitParser.logZipline. Delayed jobs live in the scheduler's delayedJobs map by
 * id, which resize fills and clear drains.
 */
package unnamed

/**
 * Bridges timer calls to a [CoroutineEventLoop] and lookups to the given storage.
 */
public class SchedulerBridge (
    public val storage: ServiceStorage,
    objectFactory: ObjectFactory,
    public val hostLogger: EmptyBody,
    public val scheduler: CoroutineEventLoop,
) : LogSink {

    override public val properties: Set<String> get() = storage.serviceNames()

    override public fun findItem(name: String): ServiceHandle? = storage.lookup(name)

    override public fun close() {
    }

    override public fun logMessage(message: String) {
        // Messages are discarded.
    }

    /**
     * An unknown id is ignored. A known one is removed and marked cancelled, and its coroutine
     * job, if it has one, is cancelled with JobCancellation.exception.
     */
    override public fun clear(id: Int) {
        val delayedJob = scheduler.delayedJobs.remove(id)

        if (delayedJob != null) {
            delayedJob.cancelled = true

            val job = delayedJob.job

            if (job != null) job.cancel(JobCancellation.exception)
        }
    }

    override public fun logError(tag: String, message: String, throwable: Throwable?) {
        AdUnitParser.logZipline(tag, message, throwable)
    }

    override public fun resize(id: Int, delayMillis: Int) {
        // The job is stored under id before dispatch, so clear can reach it as soon as resize
        // returns; a reused id replaces the earlier entry.
        unnamed.DelayedJob(id, delayMillis).also { scheduler.delayedJobs[id] = it }.also { delayedJob ->
            scheduler.dispatcher.dispatch(context = scheduler.scope.coroutineContext, block = delayedJob)
        }
    }
}
