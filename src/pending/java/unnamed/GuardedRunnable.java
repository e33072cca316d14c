/*
 * Wraps work in a Runnable that can be switched off: run calls execute only while the canceled
 * flag is false, and setCanceled(false) re-enables it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GuardedRunnable implements Runnable, Cancellable {

    public final AtomicBoolean canceled = new AtomicBoolean(false);

    public abstract void execute();

    @Override
    public final void setCanceled(boolean z) {
        this.canceled.set(z);
    }

    @Override
    public final void run() {
        // The flag is checked once at the start, so canceling while execute is running does not
        // stop it.
        if (this.canceled.get()) {
            return;
        }
        execute();
    }
}
