/*
 * Returns the text of sdk_core.min.js. It reads the bundled asset when the host is not ready, or
 * when the load run on the host's dispatcher yields null.
 */
package unnamed

import kotlinx.coroutines.withContext

class SdkScriptLoadContinuation(private val host: SdkLoaderHost) {
    suspend fun load(): String? {
        val fileName = "sdk_core.min.js"

        if (!host.isReady()) {
            return readAsset(fileName)
        }

        val source = withContext(host.dispatcher) {
            LoadScriptLambda(host = host)
        }

        return source ?: readAsset(fileName)
    }

    private fun readAsset(fileName: String): String {
        return host.context.assets.open(fileName).bufferedReader().use { it.readAll() }
    }
}
