package unnamed

import android.util.Log

/**
 * Error log of the plug-in bridge's request models: a request that fails its own checks writes
 * the reason here before it throws.
 */
object Logger {
    private const val TAG = "AppsFlyerPluginBridge"

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
