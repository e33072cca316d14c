/*
 * Applies a requested orientation string to an activity's requestedOrientation when invoked in a
 * coroutine scope. "portrait" and "landscape" set the orientation directly. Otherwise, when not
 * fixed, the activity is locked to whatever rotation the display currently shows, and "none" lets
 * it follow the sensor.
 */
package unnamed

import android.content.pm.ActivityInfo
import android.util.DisplayMetrics
import android.view.Surface
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope

class SetOrientationCoroutine(
    private val orientation: String,
    private val controller: HyprMXBaseViewController,
    private val isFixed: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = controller.d

        // Branch order matters: "portrait" and "landscape" apply even when isFixed is true, any
        // other string with isFixed false locks to the current rotation, and "none" is reached
        // only when isFixed is true.
        when {
            orientation == "portrait" -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            orientation == "landscape" -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            !isFixed -> {
                val currentActivity =
                    controller.b
                val display = currentActivity.windowManager.defaultDisplay
                val displayOrientation = display.rotation
                val dm = DisplayMetrics()
                display.getMetrics(dm)
                val screenWidth = dm.widthPixels
                val screenHeight = dm.heightPixels

                // Lock to the current rotation, taking the device's natural orientation into account
                activity.requestedOrientation = if (
                    ((displayOrientation == Surface.ROTATION_0 || displayOrientation == Surface.ROTATION_180) && screenHeight > screenWidth) ||
                    ((displayOrientation == Surface.ROTATION_90 || displayOrientation == Surface.ROTATION_270) && screenWidth > screenHeight)
                ) {
                    // Reached when the device's natural orientation is portrait; for example,
                    // rotation 90 at 1920 wide by 1080 high yields LANDSCAPE.
                    when (displayOrientation) {
                        Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        else -> {
                            HyprMXLog.e("Utils", "Unknown screen orientation. Defaulting to portrait.")
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                } else {
                    // Reached when the natural orientation is landscape, such as rotation 0 at
                    // 1920 by 1080, so each rotation maps a quarter turn away from the table
                    // above.
                    when (displayOrientation) {
                        Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        else -> {
                            HyprMXLog.e("Utils", "Unknown screen orientation. Defaulting to landscape.")
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                    }
                }
            }
            // When isFixed is true and the string matches no branch, the orientation is left
            // unchanged.
            orientation == "none" -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
    }
}
