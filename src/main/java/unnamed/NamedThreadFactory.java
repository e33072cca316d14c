/*
 * Creates threads whose names share one prefix plus a counter, so successive threads from one
 * factory are numbered 1, 2, 3 and so on.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement gives concurrent calls distinct numbers.
     */
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "ConcurrencyUtil#" + threadCount.getAndIncrement());
        return thread;
    }
}
