package app.callbacks;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StatusResult;

/**
 * Runnable that passes the argument to the handler's target, at most once per handler state.
 */
public final class InvokeOnceRunnable implements Runnable {
    public final ResultHandler handler;

    public final StatusResult argument;

    public InvokeOnceRunnable(final ResultHandler handler, final StatusResult argument) {
        this.handler = handler;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The once-only flag lives in the handler's state, so all runnables sharing that state
        // invoke the target at most once between them.
        final var state = this.handler.state;
        final AtomicBoolean invoked = state.invoked;
        if (invoked.compareAndSet(false, true)) {
            // The flag is set before invoking, so a target that throws is not retried.
            state.target.invoke(this.argument);
        }
    }
}
