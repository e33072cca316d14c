/*
 * A gate that blocks callers of await until release is first called; after that, await returns at
 * once.
 */
package unnamed;

public final class OneShotLatch {
    public boolean released;

    public final synchronized void await() {
        boolean z = false;
        // The loop re-checks the flag after every wakeup, so spurious wakeups and interrupts do
        // not end the wait.
        while (!this.released) {
            try {
                wait();
            } catch (InterruptedException unused) {
                z = true;
            }
        }
        // restore the interrupt flag swallowed while waiting
        if (z) {
            Thread.currentThread().interrupt();
        }
    }

    public final boolean release() {
        synchronized (this) {
            if (this.released) {
                // Only the first release returns true and wakes the waiters; later calls change
                // nothing.
                return false;
            }
            this.released = true;
            notifyAll();
            return true;
        }
    }
}
