/*
 * Runnable that picks its work by a numeric id: only id 4 does anything, invoking the stored lock
 * object as a Kotlin Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BackgroundTaskRunner implements Runnable {
    public final int id;
    public final Object lock;

    public BackgroundTaskRunner(final Object lock, final int id) {
        this.id = id;
        this.lock = lock;
    }

    @Override
    public final void run() {
        // Every id except 4 throws NoWhenBranchMatchedException, and lock must be a Function0 or
        // the cast fails.
        switch (this.id) {
            case 4: {
                ((Function0)this.lock).invoke();
                break;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
