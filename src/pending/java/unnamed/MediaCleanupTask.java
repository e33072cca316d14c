/*
 * A Runnable whose run makes one static call with no arguments.
 */
package unnamed;

public final class MediaCleanupTask implements Runnable {
    @Override
    public final void run() {
        com.inmobi.media.ud.N();
    }
}
