package unnamed

import kotlinx.coroutines.Deferred

/**
 * Pairs a download url with the pending result of its download.
 */
internal data class DownloadTask(
        val url: String,
        val deferred: Deferred<Result<DownloadData>>
)
