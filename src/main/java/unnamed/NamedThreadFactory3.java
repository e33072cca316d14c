/*
 * Creates threads that all share one fixed name and the daemon flag chosen at construction, for
 * use wherever a ThreadFactory is accepted.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory3(String str, boolean z) {
        this.name = str;
        this.daemon = z;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name);
        // Daemon threads do not keep the JVM running once every non-daemon thread has ended.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
