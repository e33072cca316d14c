/*
 * Scheduled check that enforces a deadline on a request future. If the future has not finished
 * when run fires, it reports one TimeoutException through the request callbacks and cancels the
 * future with interruption.
 */
package unnamed;

import app.callbacks.RequestCallbacks;

import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutWatcher implements Runnable {
    public final Future future;
    public final RequestCallbacks callbacks;

    public TimeoutWatcher(Future future, RequestCallbacks requestCallbacks) {
        this.future = future;
        this.callbacks = requestCallbacks;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Future future = this.future;
        future.getClass();
        // A finished future is left alone and no error is reported.
        if (future.isDone()) {
            return;
        }
        TimeoutException timeoutException = new TimeoutException();
        RequestCallbacks requestCallbacks = this.callbacks;
        AtomicBoolean atomicBoolean = requestCallbacks.timedOut;
        // The timedOut flag stops a second report when it is already set.
        if (!atomicBoolean.get()) {
            atomicBoolean.set(true);
            requestCallbacks.onError.invoke(timeoutException);
        }
        // Cancel runs even when the flag was already set, so an unfinished future is still
        // interrupted.
        future.cancel(true);
    }
}
