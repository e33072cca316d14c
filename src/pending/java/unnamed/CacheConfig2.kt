/*
 * Pairs fixed 100000 entry and size limits with two zero-constructed caches.
 */
package unnamed

class CacheConfig2: BaseViewModel() {
  val maxEntries = 100000
  val maxSize = 100000
  val memoryCache: MemoryCache2 = MemoryCache2(0)
  val diskCache: ResultMapper2 = ResultMapper2(0)
}
