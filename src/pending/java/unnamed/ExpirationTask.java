package unnamed;

import androidx.annotation.NonNull;

import io.bidmachine.ExpirationHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable base whose run looks up an expiration listener and tells it the item expired, guarded
 * by a flag.
 */
public abstract class ExpirationTask implements Runnable {

    /**
     * Starts false, and run only reads it, so each run made while it stays false notifies again.
     */
    @NonNull
    public final AtomicBoolean firedFlag = new AtomicBoolean(false);

    // Notifies the handler's listener unless the flag has been set
    @Override
    public final void run() {
        if (!firedFlag.get()) {
            // The cast requires this to be an ExpirationHandler.b; when c.get() returns null, no
            // notification is sent.
            ExpirationHandler.Listener listener = (ExpirationHandler.Listener) ((ExpirationHandler.b) this).c.get();
            if (listener != null) {
                listener.onExpired();
            }
        }
    }
}
