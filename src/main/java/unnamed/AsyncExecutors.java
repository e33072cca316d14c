/*
 * Builds two process-wide dispatch targets once, when the class is loaded: a Handler that posts to
 * the main looper and a small bounded thread pool for background work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncExecutors {
    public static final ThreadPoolExecutor backgroundExecutor;
    public static final Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        NamedThreadFactory threadFactory = new NamedThreadFactory();
        DiscardingRejectionHandler rejectionHandler = new DiscardingRejectionHandler();
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(5);
        // One core thread, at most two threads and a five-slot queue: the second thread starts
        // only when the queue is full, so with seven tasks held, an eighth goes to
        // rejectionHandler.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS, queue, threadFactory, rejectionHandler);
        // Lets even the single core thread exit after 30 idle seconds, so an idle pool holds no
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        backgroundExecutor = threadPoolExecutor;
    }
}
