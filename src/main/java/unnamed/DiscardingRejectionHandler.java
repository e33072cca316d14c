package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Rejection handler that silently discards the rejected {@link Runnable}.
 */
public final class DiscardingRejectionHandler implements RejectedExecutionHandler {
  /**
   * Rejected tasks are dropped without throwing, so callers of execute never see a
   * RejectedExecutionException after shutdown or when the queue is full.
   */
  @Override
  public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
    // Do nothing.
  }
}
