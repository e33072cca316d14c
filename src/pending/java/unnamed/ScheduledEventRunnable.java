package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the scheduling step. The stored event must be a ScheduledTaskHost, and it is given the delay
 * captured at creation.
 */
public final class ScheduledEventRunnable implements ErrorLoggingObserver {
    public final CoroutineScope $$this$coroutineScope;
    public final Object $delayedEvent;
    public final long $triggerDelayMillis;

    public ScheduledEventRunnable(Object obj, CoroutineScope coroutineScope, long j) {
        this.$delayedEvent = obj;
        this.$triggerDelayMillis = j;
        this.$$this$coroutineScope = coroutineScope;
    }

    @Override
    public final void onRun() {
        ((ScheduledTaskHost) this.$delayedEvent).schedule(this.$triggerDelayMillis);
    }
}
