/*
 * Download completion callback: logs a success message for tag, then wraps DownloadData(config.b,
 * file) in an Outcome when both the file and the callback's config exist, and returns an Outcome
 * of null otherwise.
 */
package unnamed

import java.io.File

public class DownloadCallback (
    public val downloader: Downloads.DefaultDownloader,
    public val tag: String,
) : FunctionBase(2), (Callbacks?, File?) -> Outcome<DownloadData?> {

    override public fun invoke(callback: Callbacks?, file: File?): Outcome<DownloadData?> {
        downloader.logger.log("DownloadManager", DownloadSuccessMessage(tag))
        val config = callback?.config
        val result = if (file != null && config != null) Outcome<DownloadData?>(
            DownloadData(config.b, file)
        ) else Outcome<DownloadData?>(null)
        return result
    }
}
