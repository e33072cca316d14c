/*
 * A base scheduler that implements schedule and cancel on top of two abstract hooks, remove and
 * enqueueDelayed. Both operations first detach the runnable through unschedule.
 */
package unnamed

import java.lang.Runnable

public abstract class TaskDispatcher2() : TaskScheduler {
    abstract fun remove(runnable: Runnable)
    abstract fun enqueueDelayed(runnable: Runnable, time: Long)

    public override fun schedule(runnable: Runnable, time: Long) {
        // Any earlier scheduling of the same runnable is detached, with the flag false, before it
        // is queued again.
        this.unschedule(runnable, false)
        this.enqueueDelayed(runnable, time)
    }

    public override fun cancel(runnable: Runnable) {
        // Cancelling passes true to the runnable, whereas rescheduling passes false.
        this.unschedule(runnable, true)
    }

    // Failures while detaching a runnable are ignored.
    fun unschedule(runnable: Runnable, isCancelled: Boolean) {
        val cancellable = runnable as? Cancellable
        if (cancellable != null) {
            try {
                cancellable.cancel(isCancelled)
            } catch (e: Throwable){}
        }
        // remove is still attempted even when cancel threw, and runnables that are not Cancellable
        // go straight to this step.
        try {
            this.remove(runnable)
        } catch (e: Throwable){}
    }
}
