/*
 * Suspends while the cache manager stores the given session key.
 */
package unnamed

class OnSessionStartedContinuation(
    private val cacheManager: MediaFileCacheManager,
    private val sessionKey: MediaFileCacheManager.SessionKey
) {
    suspend fun run() {
        cacheManager.storeSession(sessionKey)
    }
}
