/*
 * Starts a media cache cleanup whenever storage stats are reported and caching is enabled, without
 * reading the stat's values.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MediaFileCacheListener(private val cacheManager: MediaFileCacheManager) :
    StorageMonitor.StorageListener {
    override fun onStorageStat(stat: StorageMonitor.StorageSpaceStat) {
        with(cacheManager) {
            val config = settings
            val cacheConfig = config.cache
            if (cacheConfig.enabled) {
                logger.log("MediaFileCacheManager", LowDiskCleanupMessage)
                (cacheScope as CoroutineScope).launch {
                    cleanupCache(config)
                }
            }
        }
    }
}
