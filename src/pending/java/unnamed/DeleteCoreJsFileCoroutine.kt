/*
 * Reads the core JS file path on the environment's dispatcher and deletes that file. It returns
 * delete's result, or logs and returns false when a SecurityException is thrown.
 */
package unnamed

import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.withContext
import java.io.File

class DeleteCoreJsFileCoroutine(private val environment: SdkLoaderHost) {

    suspend fun run(): Boolean = File(
        withContext(environment.dispatcher, ReadCoreJs(environment, null)) as String
    ).run {
        try {
            delete()
        } catch (exception: SecurityException) {
            HyprMXLog.e("Failed to delete core JS file", exception)
            false
        }
    }
}
