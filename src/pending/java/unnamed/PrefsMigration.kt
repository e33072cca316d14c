/*
 * Clears the core JS file when the stored SDK build number changes, and forwards browser titles to
 * the controller on the main thread.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SdkLoaderHost.migratePreferences() {
    val prefs = context.getSharedPreferences("hyprmx_prefs_internal", Context.MODE_PRIVATE)
    val preferenceBuild = prefs.getInt("sdk_build_version", 0)

    // A missing key reads as 0, so a first run deletes the file too; the number is written only
    // after deletion returns.
    if (preferenceBuild != 456) {
        withContext(dispatcher) {
            deleteCoreJsFile()
        }
        prefs.edit().putInt("sdk_build_version", 456).apply()
    }
}

internal suspend fun StateRef.updateBrowserTitle(title: String) {
    // Returns without updating when the reference holds nothing.
    val activityController = this.reference.get() as BrowserAdController? ?: return

    withContext(Dispatchers.Main) { activityController.updateBrowserState(title) }
}
