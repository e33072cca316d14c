/*
 * Pairs a signal call with an await that may throw ExecutionException or InterruptedException.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public interface BlockingResultWaiter {
    void signal();

    void await() throws ExecutionException, InterruptedException;
}
