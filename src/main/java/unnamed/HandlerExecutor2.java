/*
 * Adapts an Android Handler to the Executor contract: each submitted task is posted to the
 * handler's message queue and runs later on that handler's looper thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Converts a {@link Handler} to an {@link java.util.concurrent.Executor}.
 */
public final class HandlerExecutor2 implements Executor {
	public final Handler handler;

	public HandlerExecutor2(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void execute(Runnable command) {
		// Handler.post returns false when the looper is quitting, and Executor callers expect to
		// see that refusal as a RejectedExecutionException.
		if (!handler.post(command)) {
			throw new RejectedExecutionException(handler + " is shutting down");
		}
	}
}
