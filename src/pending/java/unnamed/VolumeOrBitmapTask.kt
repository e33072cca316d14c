/*
 * Two suspend helpers: one returns a bitmap from the repository's reference cache or else fetches
 * it on Dispatchers.IO, and the other waits the debounce delay before passing the current volume
 * fraction to a script.
 */
package unnamed

import android.graphics.Bitmap
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun loadCachedBitmap(repository: BitmapRepository, url: String): Bitmap? {
    val cachedBitmapReference = repository.bitmapCache[url]
    // A cleared reference, whose get() returns null, falls through to the IO fetch just like a
    // missing cache entry.
    if (cachedBitmapReference != null) {
        val bitmap = cachedBitmapReference.get()
        if (bitmap != null) {
            return bitmap
        }
    }

    return withContext(Dispatchers.IO) {
        return@withContext repository.fetchBitmapFromFileSystemOrNetwork(url)
    }
}

internal suspend fun debounceVolumeChange(debounce: AudioVolumeObserver, servicesProvider: ScopedServices) {
    // If the caller is cancelled during this delay, the log and the script call are skipped.
    delay(debounce.debounceMillis)

    HyprMXLog.d("HyprMXAudioManager", "Volume change processed via debounce")

    val settings = servicesProvider.settings
    val volumeRange = debounce.volumeRange
    // The volume is divided by maxVolume as a Float, e.g. 7 of 15 reports about 0.467, and a
    // maxVolume of 0 gives Infinity or NaN rather than an exception.
    val volume = AudioVolumeObserver.currentVolume(debounce.lazyAudioManager.value)
    settings
        .service
        .evaluateScript("HYPRAudioStatusManager.onVolumeChange(${volume.toFloat() / volumeRange.maxVolume});")
}
