/*
 * Logs a download failure with its source under the DownloadManager tag, then returns a failed
 * Result holding its exception.
 */
package unnamed

internal class DownloadResultHandler(
    private val downloader: DefaultDownloader,
    private val source: String,
) : FunctionBase<Result<Unit>>(2), (Callbacks, Failure) -> Result<Unit> {
    override fun invoke(callbacks: Callbacks, failure: Failure): Result<Unit> {
        downloader.logger.d("DownloadManager", FailureLogMessage(failure, source))
        return Result.failure(failure.exception)
    }
}
