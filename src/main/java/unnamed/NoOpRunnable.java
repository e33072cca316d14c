/*
 * Shared Runnable whose run does nothing, for places that require a callback.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
