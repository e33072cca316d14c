/*
 * Runnable whose run() calls one static method of an external library.
 */
package unnamed;

public final class ScheduledTask implements Runnable {
    @Override
    public final void run() {
        com.inmobi.media.s9.a();
    }
}
