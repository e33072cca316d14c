/*
 * Logs the call, fetches the core script file on config's background context, then stores
 * fileContent into it there and returns whatever setCoreJavaScript returns.
 */
package unnamed

import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.withContext

class CoreJsWriter(
    private val config: SdkLoaderHost,
    private val fileContent: String,
) {

    suspend operator fun invoke(): Any? {
        HyprMXLog.d("StorageHelper", "writetoCoreJSFile")
        val content = withContext(config.backgroundScope) {
            config.coreJsFile()
        }
        // The write waits until the file fetch has finished.
        return withContext(config.backgroundScope) {
            content.setCoreJavaScript(fileContent)
        }
    }
}
