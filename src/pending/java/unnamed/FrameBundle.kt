/*
 * Pairs a frame bitmap with an optional WindowsSnapshot value.
 */
package unnamed

import android.graphics.Bitmap

data class FrameBundle(
    val frame: Bitmap,
    val renderingData: WindowsSnapshot?
)
