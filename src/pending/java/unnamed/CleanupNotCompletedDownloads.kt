/*
 * Deletes every regular file directly inside the download manager's cache directory, then logs how
 * many it counted. Subdirectories are skipped. Any thrown error silently stops the remaining
 * deletions, and the log is still written.
 */
package unnamed

class CleanupNotCompletedDownloads(private val downloadManager: DownloadManager2) {

    fun run() {
        val removed = MutableInt()
        val directory = downloadManager.cacheDir
        val filter = CountingFileFilter(removed)
        if (directory != null && directory.existsSafely()) {
            try {
                directory.listFiles()?.forEach { file ->
                    if (file != null && filter(file)) {
                        file.deleteSafely()
                    }
                }
            } catch (_: Throwable) {
                // cleanup is best effort
            }
        }
        downloadManager.logger.d(
            tag = "DownloadManager",
            message = CleanupLogMessage(removed)
        )
    }
}
