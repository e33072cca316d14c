/*
 * Lock-free queue of CacheItem values that starts with a freshly made head node.
 */
package unnamed;

public final class TimedCache extends LockFreeQueue<CacheItem> {
   public TimedCache() {
      this.head = new QueueNode<>(8, false);
   }
}
