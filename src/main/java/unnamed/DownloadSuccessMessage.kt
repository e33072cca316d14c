/*
 * Builds, on each invoke, a message text containing the downloaded path.
 */
package unnamed

internal class DownloadSuccessMessage(private val path: String) : () -> Any {
    override fun invoke(): Any = "Download success: $path"
}
